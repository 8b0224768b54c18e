package app.ads.internal;

/** Builds {@link DetailMessage}s. */
public final class DetailMessageBuilder extends AbstractMessageBuilder<DetailMessage, DetailMessageBuilder> {
    public DetailMessageBuilder(Object unused) {
        super(DetailMessage.getDefaultInstance());
    }
}
