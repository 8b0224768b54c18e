package app.ads.internal;

/** A message nested in {@link CryptoKeyProto}; its fields are hidden with its schema. */
public final class PrimaryParamsProto extends ProtoMessageBase<PrimaryParamsProto, AbstractMessageBuilder> {
    private static final PrimaryParamsProto DEFAULT_INSTANCE = new PrimaryParamsProto();

    static {
        registerDefaultInstance(PrimaryParamsProto.class, DEFAULT_INSTANCE);
    }
}
