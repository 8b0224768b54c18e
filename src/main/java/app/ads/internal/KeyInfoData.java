package app.ads.internal;

/** A message nested in {@link ProtoKeysetInfo}; its fields are hidden with its schema. */
public final class KeyInfoData extends ProtoMessageBase<KeyInfoData, AbstractMessageBuilder> {
    private static final KeyInfoData DEFAULT_INSTANCE = new KeyInfoData();

    static {
        registerDefaultInstance(KeyInfoData.class, DEFAULT_INSTANCE);
    }

    public static KeyInfoData getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
