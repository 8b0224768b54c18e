package app.ads.internal;

/** Builds {@link KeyFormatProto}s. */
public final class KeyFormatProtoBuilder extends AbstractMessageBuilder<KeyFormatProto, KeyFormatProtoBuilder> {
    public KeyFormatProtoBuilder(Object unused) {
        super(KeyFormatProto.getDefaultInstance());
    }
}
