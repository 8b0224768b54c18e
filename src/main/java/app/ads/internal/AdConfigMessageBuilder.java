package app.ads.internal;

/** Builds {@link AdConfigMessage}s. */
public final class AdConfigMessageBuilder extends AbstractMessageBuilder<AdConfigMessage, AdConfigMessageBuilder> {
    public AdConfigMessageBuilder(Object unused) {
        super(AdConfigMessage.getDefaultInstance());
    }
}
