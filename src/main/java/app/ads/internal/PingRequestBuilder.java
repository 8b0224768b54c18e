package app.ads.internal;

/** Builds {@link PingRequestProto}s. */
public final class PingRequestBuilder extends AbstractMessageBuilder<PingRequestProto, PingRequestBuilder> {
    public PingRequestBuilder(Object unused) {
        super(PingRequestProto.getDefaultInstance());
    }
}
