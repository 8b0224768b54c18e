package app.ads.internal;

/** Builds {@link LimitsMessage}s. */
public final class LimitsMessageBuilder extends AbstractMessageBuilder<LimitsMessage, LimitsMessageBuilder> {
    public LimitsMessageBuilder(Object unused) {
        super(LimitsMessage.getDefaultInstance());
    }
}
