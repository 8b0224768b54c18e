package app.ads.internal;

/** A message nested in {@link ProtoConfigMessage2}; its fields are hidden with its schema. */
public final class ConfigExtras extends ProtoMessageBase<ConfigExtras, AbstractMessageBuilder> {
    private static final ConfigExtras DEFAULT_INSTANCE = new ConfigExtras();

    static {
        registerDefaultInstance(ConfigExtras.class, DEFAULT_INSTANCE);
    }
}
