package app.ads.internal;

/** The configuration that {@link CryptoConfig} registers; its fields are hidden with its schema. */
public final class RegistrySettings extends ProtoMessageBase<RegistrySettings, AbstractMessageBuilder> {
    private static final RegistrySettings DEFAULT_INSTANCE = new RegistrySettings();

    static {
        registerDefaultInstance(RegistrySettings.class, DEFAULT_INSTANCE);
    }

    public static RegistrySettings getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
