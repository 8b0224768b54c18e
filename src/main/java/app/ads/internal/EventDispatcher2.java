package app.ads.internal;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** The listeners of an ad's events. */
public final class EventDispatcher2 {
    private final List<AdEventListener> listeners = new CopyOnWriteArrayList<>();

    public void addListener(AdEventListener listener) {
        listeners.add(listener);
    }
}
