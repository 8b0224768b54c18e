package app.ads.internal;

/** Builds {@link AdSignalsMessage}s. */
public final class AdSignalsMessageBuilder extends AbstractMessageBuilder<AdSignalsMessage, AdSignalsMessageBuilder> {
    public AdSignalsMessageBuilder(Object unused) {
        super(AdSignalsMessage.getDefaultInstance());
    }
}
