package app.ads.internal;

/** Builds {@link CryptoKeyProto}s. */
public final class CryptoKeyProtoBuilder extends AbstractMessageBuilder<CryptoKeyProto, CryptoKeyProtoBuilder> {
    public CryptoKeyProtoBuilder(Object unused) {
        super(CryptoKeyProto.getDefaultInstance());
    }
}
