package app.ads.internal;

/** Builds {@link SpecMessage}s. */
public final class SpecMessageBuilder extends AbstractMessageBuilder<SpecMessage, SpecMessageBuilder> {
    public SpecMessageBuilder(Object unused) {
        super(SpecMessage.getDefaultInstance());
    }
}
