package app.ads.internal;

/** Builds {@link TelemetryConfig}s. */
public final class TelemetryConfigBuilder extends AbstractMessageBuilder<TelemetryConfig, TelemetryConfigBuilder> {
    public TelemetryConfigBuilder(Object unused) {
        super(TelemetryConfig.getDefaultInstance());
    }
}
