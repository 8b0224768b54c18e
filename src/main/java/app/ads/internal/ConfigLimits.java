package app.ads.internal;

/** A message nested in {@link ProtoConfigMessage2}; its fields are hidden with its schema. */
public final class ConfigLimits extends ProtoMessageBase<ConfigLimits, AbstractMessageBuilder> {
    private static final ConfigLimits DEFAULT_INSTANCE = new ConfigLimits();

    static {
        registerDefaultInstance(ConfigLimits.class, DEFAULT_INSTANCE);
    }
}
