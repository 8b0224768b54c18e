/*
 * Times ad request stages keyed by SessionKey and writes the elapsed milliseconds into the
 * SignalSink parameter map. onStart records a start time, and onSuccess or onFailure writes the
 * time since then under a key built from a prefix and the ad unit ID. The metrics given to the
 * constructor also make reportTiming measure from the start of each metric's start stage when its
 * end stage finishes. The maps are plain HashMaps.
 */
package app.ads.internal;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import obfuse.NPStringFog;

import app.availability.util.Clock;

public final class LatencyReporter implements StageListener {
    public final SignalSink params;
    public final Map<SessionKey, Long> startTimes;
    public final Map<SessionKey, LatencyMetric> infos;
    public final Clock clock;

    public LatencyReporter(SignalSink signalSink, Set<LatencyMetric> adapters, Clock clock) {
        this.params = signalSink;
        this.startTimes = new HashMap();
        this.infos = new HashMap();
        // Indexed by end key so that finishing the end stage triggers reportTiming.
        for (LatencyMetric adapter : adapters) {
            this.infos.put(LatencyMetric.getEndKey(adapter), adapter);
        }
        this.clock = clock;
    }

    @Override
    public final void onStart(SessionKey sessionKey, String adUnitId) {
        // A repeated start for the same key overwrites the earlier time.
        this.startTimes.put(sessionKey, Long.valueOf(this.clock.elapsedRealtime()));
    }

    @Override
    public final void onSkip(SessionKey sessionKey, String adUnitId) {
    }

    @Override
    public final void onSuccess(SessionKey sessionKey, String adUnitId) {
        long latencyMs;
        if (this.startTimes.containsKey(sessionKey)) {
            // For example, a start at 2000 and success at 2350 store the value prefix followed by
            // 350; a null ad unit ID becomes the text null in the key.
            latencyMs = this.clock.elapsedRealtime() - this.startTimes.get(sessionKey).longValue();
            Map<String, String> map = this.params.getParams();
            String valueOf = String.valueOf(adUnitId);
            String keyPrefix = NPStringFog.decode("");
            String key = valueOf.length() != 0 ? keyPrefix.concat(valueOf) : new String(keyPrefix);
            String latency = String.valueOf(Long.toString(latencyMs));
            String valuePrefix = NPStringFog.decode("");
            map.put(key, latency.length() != 0 ? valuePrefix.concat(latency) : new String(valuePrefix));
        }
        // Metric timing is reported even when this key has no recorded start of its own.
        if (this.infos.containsKey(sessionKey)) {
            reportTiming(sessionKey, true);
        }
    }

    @Override
    public final void onFailure(SessionKey sessionKey, String adUnitId, Throwable cause) {
        long latencyMs;
        if (this.startTimes.containsKey(sessionKey)) {
            latencyMs = this.clock.elapsedRealtime() - this.startTimes.get(sessionKey).longValue();
            Map<String, String> map = this.params.getParams();
            String valueOf = String.valueOf(adUnitId);
            String keyPrefix = NPStringFog.decode("");
            String key = valueOf.length() != 0 ? keyPrefix.concat(valueOf) : new String(keyPrefix);
            String latency = String.valueOf(Long.toString(latencyMs));
            String valuePrefix = NPStringFog.decode("");
            map.put(key, latency.length() != 0 ? valuePrefix.concat(latency) : new String(valuePrefix));
        }
        if (this.infos.containsKey(sessionKey)) {
            reportTiming(sessionKey, false);
        }
    }

    /**
     * Measures from the start of the metric's start stage: if that stage began at 1000 and the end
     * stage finishes at 1600, 600 is stored under the prefix plus the metric name. The outcome
     * text is placed before the number.
     */
    public final void reportTiming(SessionKey sessionKey, boolean success) {
        SessionKey requestKey = LatencyMetric.getStartKey(this.infos.get(sessionKey));
        String successSuffix;
        if (true != success) {
            successSuffix = NPStringFog.decode("");
        } else {
            successSuffix = NPStringFog.decode("");
        }
        long delayMs;
        // If the start stage never started, nothing is reported.
        if (this.startTimes.containsKey(requestKey)) {
            delayMs = this.clock.elapsedRealtime() - this.startTimes.get(requestKey).longValue();
            Map<String, String> map = this.params.getParams();
            String name = LatencyMetric.getName(this.infos.get(sessionKey));
            String keyPrefix = NPStringFog.decode("");
            String key = name.length() != 0 ? keyPrefix.concat(name) : new String(keyPrefix);
            String delay = String.valueOf(Long.toString(delayMs));
            map.put(key, delay.length() != 0 ? successSuffix.concat(delay) : new String(successSuffix));
        }
    }
}
