package app.ads.internal;

import app.config.flags.ByteString;

/** Builds {@link RequestProto}s, the keys the HMAC key factory ({@link AesCmacKeyManager}) makes. */
public final class RequestProtoBuilder extends AbstractMessageBuilder<RequestProto, RequestProtoBuilder> {
    public RequestProtoBuilder(Object unused) {
        super(RequestProto.getDefaultInstance());
    }

    public RequestProtoBuilder setVersion(int version) {
        copyOnWrite();
        RequestProto.clearBitField(instance, version);
        return this;
    }

    public RequestProtoBuilder setKeySize(TypeCodeMessage params) {
        copyOnWrite();
        RequestProto.setKey(instance, params);
        return this;
    }

    public RequestProtoBuilder setKeyValue(ByteString keyValue) {
        copyOnWrite();
        RequestProto.setPayload(instance, keyValue);
        return this;
    }
}
