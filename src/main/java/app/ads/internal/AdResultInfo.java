package app.ads.internal;

import java.util.ArrayList;
import java.util.List;

/** A result's telemetry: the events recorded for it. */
public final class AdResultInfo {
    private final List<TelemetryEvent> events = new ArrayList<>();

    public AdResultInfo getTelemetry() {
        return this;
    }

    public synchronized void record(TelemetryEvent event) {
        events.add(event);
    }
}
