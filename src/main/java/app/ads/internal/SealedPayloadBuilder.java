package app.ads.internal;

/** Builds {@link SealedPayload}s. */
public final class SealedPayloadBuilder extends SignalResult2<SealedPayload, SealedPayloadBuilder> {
    public SealedPayloadBuilder() {
        super(SealedPayload.getDefaultInstance());
    }
}
