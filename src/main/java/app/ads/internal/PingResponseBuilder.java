package app.ads.internal;

/** Builds {@link PingResponseProto}s. */
public final class PingResponseBuilder extends AbstractMessageBuilder<PingResponseProto, PingResponseBuilder> {
    public PingResponseBuilder(Object unused) {
        super(PingResponseProto.getDefaultInstance());
    }
}
