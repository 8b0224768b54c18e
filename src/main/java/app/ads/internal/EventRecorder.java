package app.ads.internal;

import android.os.SystemClock;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The timing record of an ad's web view: its parameters and its named latencies, reported when the view goes (the
 * web-view tracker's handler sends it).
 */
public final class EventRecorder {
    public final boolean enabled;
    public final Map<String, String> params = new LinkedHashMap<>();
    public final Map<String, Long> latencies = new LinkedHashMap<>();
    public EventRecorder parent;

    public EventRecorder(boolean enabled, String requestId, String adUnitId) {
        this.enabled = enabled;
        params.put("request", requestId);
        params.put("ad_unit", adUnitId);
    }

    /** A mark of now. */
    public static Scheduler create() {
        return new Scheduler(SystemClock.elapsedRealtime());
    }

    public synchronized void record(String key, String value) {
        if (enabled) {
            params.put(key, value);
        }
    }

    /** Records how long since {@code since} it took to reach the named point. */
    public synchronized void mark(Scheduler since, String name) {
        if (enabled && since != null) {
            latencies.put(name, SystemClock.elapsedRealtime() - since.time);
        }
    }

    /** The record that this one's parameters extend, if any. */
    public synchronized void attach(EventRecorder parent) {
        this.parent = parent;
    }

    public synchronized Map<String, String> snapshot() {
        Map<String, String> all = parent == null ? new LinkedHashMap<>() : parent.snapshot();
        all.putAll(params);
        for (Map.Entry<String, Long> latency : latencies.entrySet()) {
            all.put(latency.getKey(), Long.toString(latency.getValue()));
        }
        return all;
    }
}
