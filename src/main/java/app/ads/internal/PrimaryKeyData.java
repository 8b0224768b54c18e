package app.ads.internal;

/** A message nested in {@link ProtoKeyConfig}; its fields are hidden with its schema. */
public final class PrimaryKeyData extends ProtoMessageBase<PrimaryKeyData, AbstractMessageBuilder> {
    private static final PrimaryKeyData DEFAULT_INSTANCE = new PrimaryKeyData();

    static {
        registerDefaultInstance(PrimaryKeyData.class, DEFAULT_INSTANCE);
    }

    public static PrimaryKeyData getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
