package app.ads.internal;

import android.os.IBinder;
import android.os.IInterface;

import obfuse.NPStringFog;

public final class RemoteAdapterProxy extends ProxyBase implements IInterface {
    public RemoteAdapterProxy(IBinder binder) {
        super(binder, NPStringFog.decode(""));
    }
}
