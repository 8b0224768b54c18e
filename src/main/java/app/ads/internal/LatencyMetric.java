package app.ads.internal;

/** A latency that a load reports: from the start of one stage to the end of another, under a name. */
public final class LatencyMetric {
    private final SessionKey startKey;
    private final SessionKey endKey;
    private final String name;

    public LatencyMetric(SessionKey startKey, SessionKey endKey, String name) {
        this.startKey = startKey;
        this.endKey = endKey;
        this.name = name;
    }

    public static SessionKey getStartKey(LatencyMetric metric) {
        return metric.startKey;
    }

    public static SessionKey getEndKey(LatencyMetric metric) {
        return metric.endKey;
    }

    public static String getName(LatencyMetric metric) {
        return metric.name;
    }
}
