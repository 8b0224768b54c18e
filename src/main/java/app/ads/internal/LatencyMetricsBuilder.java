package app.ads.internal;

/** Builds {@link LatencyMetrics}s. */
public final class LatencyMetricsBuilder extends AbstractMessageBuilder<LatencyMetrics, LatencyMetricsBuilder> {
    public LatencyMetricsBuilder(Object unused) {
        super(LatencyMetrics.getDefaultInstance());
    }
}
