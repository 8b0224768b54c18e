package app.ads.internal;

import app.config.flags.ByteString;

/** A key of the AES key manager: version, parameters and key bytes. */
public final class AesKey extends ProtoMessageBase<AesKey, AesKeyBuilder> {
    private static final AesKey DEFAULT_INSTANCE = new AesKey();
    private int version_;
    private AesKeyParams params_;
    private ByteString keyValue_ = ByteString.EMPTY;

    static {
        registerDefaultInstance(AesKey.class, DEFAULT_INSTANCE);
    }

    @Override
    public Object dynamicMethod(int method, Object arg0, Object arg1) {
        return method == 5 ? new AesKeyBuilder(null) : super.dynamicMethod(method, arg0, arg1);
    }

    public static AesKey getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static AesKeyBuilder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static AesKey parseFrom(ByteString data, ExtensionRegistryLite registry) {
        return parseFrom(DEFAULT_INSTANCE, data, registry);
    }

    public static void setVersion(AesKey key, int version) {
        key.version_ = version;
    }

    public static void setParams(AesKey key, AesKeyParams params) {
        params.getClass();
        key.params_ = params;
    }

    public static void setKeyValue(AesKey key, ByteString keyValue) {
        keyValue.getClass();
        key.keyValue_ = keyValue;
    }

    public int getVersion() {
        return version_;
    }

    public AesKeyParams getParams() {
        return params_ == null ? AesKeyParams.getDefaultInstance() : params_;
    }

    public ByteString getKeyValue() {
        return keyValue_;
    }
}
