/*
 * Binder proxy for a remote ad service; it passes its binder and interface string to the base
 * class and adds no calls.
 */
package app.ads.internal;

import android.os.IBinder;

import obfuse.NPStringFog;

public final class AdServiceProxy7 extends ProxyBase implements RemoteAdService {
    public AdServiceProxy7(IBinder obj) {
        super(obj, NPStringFog.decode(""));
    }
}
