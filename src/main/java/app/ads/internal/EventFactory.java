package app.ads.internal;

/** Makes an ad's telemetry events, which go to the factory's sink. */
public final class EventFactory {
    private final AdInfo sink;
    private final String name;

    public EventFactory(AdInfo sink, String name) {
        this.sink = sink;
        this.name = name;
    }

    public ReportEvent create() {
        return new ReportEvent(sink, name);
    }
}
