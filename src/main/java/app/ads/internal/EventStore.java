package app.ads.internal;

import java.util.ArrayList;
import java.util.List;

/** The telemetry events of deferred ads, kept until they are sent. */
public final class EventStore {
    private final List<StoredEvent> events = new ArrayList<>();

    public synchronized void store(StoredEvent event) {
        events.add(event);
    }
}
