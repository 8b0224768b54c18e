package app.ads.internal;

/**
 * A sink of the SDK's telemetry events. The reporting address is hidden, so the SDK's own sink writes them to its
 * log; a sink overrides what it does otherwise (a buffer hands them on later).
 */
public interface AdInfo {
    default String serialize(ReportEvent event) {
        return event.getParams().toString();
    }

    default void record(LogEvent event) {
        event.send();
    }

    default void report(ReportEvent event) {
        LogUtil.logDebug("ads telemetry " + serialize(event));
    }
}
