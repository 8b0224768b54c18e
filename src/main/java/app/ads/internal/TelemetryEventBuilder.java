package app.ads.internal;

/** Builds {@link TelemetryEvent}s. */
public final class TelemetryEventBuilder extends AbstractMessageBuilder<TelemetryEvent, TelemetryEventBuilder> {
    public TelemetryEventBuilder(Object unused) {
        super(TelemetryEvent.getDefaultInstance());
    }

    public TelemetryEventBuilder setStatus(CacheStatusBuilder status) {
        copyOnWrite();
        TelemetryEvent.setStatus(instance, status.build());
        return this;
    }
}
