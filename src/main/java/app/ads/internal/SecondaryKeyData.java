package app.ads.internal;

/** A message nested in {@link ProtoKeyConfig}; its fields are hidden with its schema. */
public final class SecondaryKeyData extends ProtoMessageBase<SecondaryKeyData, AbstractMessageBuilder> {
    private static final SecondaryKeyData DEFAULT_INSTANCE = new SecondaryKeyData();

    static {
        registerDefaultInstance(SecondaryKeyData.class, DEFAULT_INSTANCE);
    }

    public static SecondaryKeyData getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
