package app.ads.internal;

/** Builds {@link KeysetProto}s. */
public final class KeysetProtoBuilder extends AbstractMessageBuilder<KeysetProto, KeysetProtoBuilder> {
    public KeysetProtoBuilder(Object unused) {
        super(KeysetProto.getDefaultInstance());
    }
}
