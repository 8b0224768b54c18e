package app.ads.internal;

import app.config.flags.ByteString;

/** Builds {@link SpecMessage}s, the 64-byte keys of {@link Key64Manager}. */
public final class SpecMessageBuilder extends AbstractMessageBuilder<SpecMessage, SpecMessageBuilder> {
    public SpecMessageBuilder(Object unused) {
        super(SpecMessage.getDefaultInstance());
    }

    public SpecMessageBuilder setKeyValue(ByteString keyValue) {
        copyOnWrite();
        SpecMessage.setPayload(instance, keyValue);
        return this;
    }

    public SpecMessageBuilder setVersion(int version) {
        copyOnWrite();
        SpecMessage.setFlags(instance, version);
        return this;
    }
}
