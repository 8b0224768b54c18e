package app.ads.internal;

/** Builds {@link ViewMetrics}. */
public final class ViewMetricsBuilder extends SignalResult2<ViewMetrics, ViewMetricsBuilder> {
    public ViewMetricsBuilder() {
        super(ViewMetrics.getDefaultInstance());
    }
}
