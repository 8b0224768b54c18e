package app.ads.internal;

/** The metrics of an ad's view that the signal program measures: its size, its visible area and its hierarchy. */
public final class ViewMetrics extends ProtoMessageBase<ViewMetrics, ViewMetricsBuilder> implements MessageLiteOrBuilder {
    private static final ViewMetrics defaultInstance = new ViewMetrics();
    private long width;
    private long height;
    private long visibleArea;
    private String hierarchy = "";

    static {
        ProtoMessage.registerDefault(ViewMetrics.class, defaultInstance);
    }

    public static ViewMetricsBuilder newBuilder() {
        return new ViewMetricsBuilder();
    }

    public static ViewMetrics getDefaultInstance() {
        return defaultInstance;
    }
}
