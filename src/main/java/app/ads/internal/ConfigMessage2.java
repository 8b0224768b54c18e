package app.ads.internal;

/** A message nested in {@link AdRequestConfig2}; its fields are hidden with its schema. */
public final class ConfigMessage2 extends ProtoMessageBase<ConfigMessage2, AbstractMessageBuilder> {
    private static final ConfigMessage2 DEFAULT_INSTANCE = new ConfigMessage2();

    static {
        registerDefaultInstance(ConfigMessage2.class, DEFAULT_INSTANCE);
    }

    public static ConfigMessage2 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
