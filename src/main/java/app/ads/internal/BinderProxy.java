package app.ads.internal;

import android.os.IBinder;

/** Client side of an ad overlay in another process. */
public final class BinderProxy extends ProxyBase implements AppOpenAdManager {
    public BinderProxy(IBinder binder) {
        super(binder, "");
    }
}
