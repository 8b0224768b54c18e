package app.ads.internal;

import app.config.flags.ByteString;

/** The format of new keys that only have a size. */
public final class KeyFormatMessage extends ProtoMessageBase<KeyFormatMessage, AbstractMessageBuilder> {
    private static final KeyFormatMessage DEFAULT_INSTANCE = new KeyFormatMessage();
    private int keySize_;

    static {
        registerDefaultInstance(KeyFormatMessage.class, DEFAULT_INSTANCE);
    }

    public static KeyFormatMessage parseFrom(ByteString data, ExtensionRegistryLite registry) {
        return parseFrom(DEFAULT_INSTANCE, data, registry);
    }

    public int getKeySize() {
        return keySize_;
    }
}
