/*
 * Wraps a remote IBinder as an AdAdapter, handing ProxyBase the binder and an interface descriptor
 * string.
 */
package app.ads.internal;

import android.os.IBinder;

import obfuse.NPStringFog;

public final class RemoteAdapterProxy extends ProxyBase implements AdAdapter {
    public RemoteAdapterProxy(IBinder binder) {
        super(binder, NPStringFog.decode(""));
    }
}
