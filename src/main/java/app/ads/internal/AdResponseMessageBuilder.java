package app.ads.internal;

/** Builds {@link AdResponseMessage}s. */
public final class AdResponseMessageBuilder extends AbstractMessageBuilder<AdResponseMessage, AdResponseMessageBuilder> {
    public AdResponseMessageBuilder(Object unused) {
        super(AdResponseMessage.getDefaultInstance());
    }
}
