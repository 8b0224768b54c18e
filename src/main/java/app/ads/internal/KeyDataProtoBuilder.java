package app.ads.internal;

/** Builds {@link KeyDataProto}s. */
public final class KeyDataProtoBuilder extends AbstractMessageBuilder<KeyDataProto, KeyDataProtoBuilder> {
    public KeyDataProtoBuilder(Object unused) {
        super(KeyDataProto.getDefaultInstance());
    }
}
