package app.ads.internal;

/** A message nested in {@link SignalConfigProto}; its fields are hidden with its schema. */
public final class ConfigProto extends ProtoMessageBase<ConfigProto, AbstractMessageBuilder> {
    private static final ConfigProto DEFAULT_INSTANCE = new ConfigProto();

    static {
        registerDefaultInstance(ConfigProto.class, DEFAULT_INSTANCE);
    }

    public static ConfigProto getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
