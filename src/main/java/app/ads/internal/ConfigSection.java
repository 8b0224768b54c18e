package app.ads.internal;

/** A message nested in {@link ProtoConfigMessage2}; its fields are hidden with its schema. */
public final class ConfigSection extends ProtoMessageBase<ConfigSection, AbstractMessageBuilder> {
    private static final ConfigSection DEFAULT_INSTANCE = new ConfigSection();

    static {
        registerDefaultInstance(ConfigSection.class, DEFAULT_INSTANCE);
    }
}
