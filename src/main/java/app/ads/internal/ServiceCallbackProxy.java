package app.ads.internal;

import android.os.IBinder;

/** Client side of a {@link ServiceCallback} in another process. */
public final class ServiceCallbackProxy extends ProxyBase implements ServiceCallback {
    public ServiceCallbackProxy(IBinder binder) {
        super(binder, "");
    }
}
