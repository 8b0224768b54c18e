package app.ads.internal;

import android.os.IBinder;

/** Client side of an EventListenerBinder in another process. */
public final class EventListenerBinderProxy extends ProxyBase implements EventListenerBinder {
    public EventListenerBinderProxy(IBinder binder) {
        super(binder, "");
    }
}
