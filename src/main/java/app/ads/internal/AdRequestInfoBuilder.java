package app.ads.internal;

/** Builds {@link AdEventLog}s. */
public final class AdRequestInfoBuilder extends AbstractMessageBuilder<AdEventLog, AdRequestInfoBuilder> {
    public AdRequestInfoBuilder(Object unused) {
        super(AdEventLog.getDefaultInstance());
    }
}
