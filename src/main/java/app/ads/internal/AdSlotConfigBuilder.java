package app.ads.internal;

/** Builds {@link AdSlotConfig}s. */
public final class AdSlotConfigBuilder extends AbstractMessageBuilder<AdSlotConfig, AdSlotConfigBuilder> {
    public AdSlotConfigBuilder(Object unused) {
        super(AdSlotConfig.getDefaultInstance());
    }
}
