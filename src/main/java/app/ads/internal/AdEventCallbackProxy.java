package app.ads.internal;

import android.os.IBinder;

/** Client side of an AdEventCallback in another process. */
public final class AdEventCallbackProxy extends ProxyBase implements AdEventCallback {
    public AdEventCallbackProxy(IBinder binder) {
        super(binder, "");
    }
}
