package app.ads.internal;

import app.config.flags.ByteString;

/** Builds {@link AesKey}s. */
public final class AesKeyBuilder extends AbstractMessageBuilder<AesKey, AesKeyBuilder> {
    public AesKeyBuilder(Object unused) {
        super(AesKey.getDefaultInstance());
    }

    public AesKeyBuilder setVersion(int version) {
        copyOnWrite();
        AesKey.setVersion(instance, version);
        return this;
    }

    public AesKeyBuilder setParams(AesKeyParams params) {
        copyOnWrite();
        AesKey.setParams(instance, params);
        return this;
    }

    public AesKeyBuilder setKeyValue(ByteString keyValue) {
        copyOnWrite();
        AesKey.setKeyValue(instance, keyValue);
        return this;
    }
}
