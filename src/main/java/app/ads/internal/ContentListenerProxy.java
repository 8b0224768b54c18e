package app.ads.internal;

import android.os.IBinder;

/** Client side of a ListenerProxy0 in another process. */
public final class ContentListenerProxy extends ProxyBase implements ListenerProxy0 {
    public ContentListenerProxy(IBinder binder) {
        super(binder, "");
    }
}
