package app.ads.internal;

import app.config.flags.ByteString;

/** The format of new {@link AesKey}s: key size and parameters. */
public final class AesKeyFormat extends ProtoMessageBase<AesKeyFormat, AbstractMessageBuilder> {
    private static final AesKeyFormat DEFAULT_INSTANCE = new AesKeyFormat();
    private int keySize_;
    private AesKeyParams params_;

    static {
        registerDefaultInstance(AesKeyFormat.class, DEFAULT_INSTANCE);
    }

    public static AesKeyFormat parseFrom(ByteString data, ExtensionRegistryLite registry) {
        return parseFrom(DEFAULT_INSTANCE, data, registry);
    }

    public int getKeySize() {
        return keySize_;
    }

    public AesKeyParams getParams() {
        return params_ == null ? AesKeyParams.getDefaultInstance() : params_;
    }
}
