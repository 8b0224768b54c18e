package app.ads.internal;

/** A message nested in {@link CryptoKeyProto}; its fields are hidden with its schema. */
public final class KeyParamsProto extends ProtoMessageBase<KeyParamsProto, AbstractMessageBuilder> {
    private static final KeyParamsProto DEFAULT_INSTANCE = new KeyParamsProto();

    static {
        registerDefaultInstance(KeyParamsProto.class, DEFAULT_INSTANCE);
    }
}
