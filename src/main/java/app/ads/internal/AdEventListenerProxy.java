package app.ads.internal;

import android.os.IBinder;

/** Client side of an AdEventListener in another process. */
public final class AdEventListenerProxy extends ProxyBase implements AdEventListener {
    public AdEventListenerProxy(IBinder binder) {
        super(binder, "");
    }
}
