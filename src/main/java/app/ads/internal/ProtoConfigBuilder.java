package app.ads.internal;

import app.config.flags.ByteString;

/** Builds {@link ProtoConfigMessage}s, the keys the AES-GCM key manager ({@link EciesKeyManager}) makes. */
public final class ProtoConfigBuilder extends AbstractMessageBuilder<ProtoConfigMessage, ProtoConfigBuilder> {
    public ProtoConfigBuilder(Object unused) {
        super(ProtoConfigMessage.getDefaultInstance());
    }

    public ProtoConfigBuilder setFlags(int version) {
        copyOnWrite();
        ProtoConfigMessage.setFlags(instance, version);
        return this;
    }

    public ProtoConfigBuilder setPayload(ByteString keyValue) {
        copyOnWrite();
        ProtoConfigMessage.setPayload(instance, keyValue);
        return this;
    }
}
