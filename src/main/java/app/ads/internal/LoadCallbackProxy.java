package app.ads.internal;

import android.os.IBinder;

/** Client side of a ListenerProxy1 in another process. */
public final class LoadCallbackProxy extends ProxyBase implements ListenerProxy1 {
    public LoadCallbackProxy(IBinder binder) {
        super(binder, "");
    }
}
