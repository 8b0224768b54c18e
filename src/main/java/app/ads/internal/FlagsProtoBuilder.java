package app.ads.internal;

/** Builds {@link FlagsProto}s. */
public final class FlagsProtoBuilder extends AbstractMessageBuilder<FlagsProto, FlagsProtoBuilder> {
    public FlagsProtoBuilder(Object unused) {
        super(FlagsProto.getDefaultInstance());
    }
}
