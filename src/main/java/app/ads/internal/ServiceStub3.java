/*
 * Binder proxy with no methods of its own; it only binds the given IBinder to an interface
 * descriptor through ProxyBase.
 */
package app.ads.internal;

import android.os.IBinder;
import android.os.IInterface;

import obfuse.NPStringFog;

public final class ServiceStub3 extends ProxyBase implements IInterface {
    public ServiceStub3(IBinder iBinder) {
        super(iBinder, NPStringFog.decode(""));
    }
}
