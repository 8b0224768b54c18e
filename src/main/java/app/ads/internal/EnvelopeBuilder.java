package app.ads.internal;

/** Builds {@link Envelope}s. */
public final class EnvelopeBuilder extends AbstractMessageBuilder<Envelope, EnvelopeBuilder> {
    public EnvelopeBuilder(Object unused) {
        super(Envelope.getDefaultInstance());
    }
}
