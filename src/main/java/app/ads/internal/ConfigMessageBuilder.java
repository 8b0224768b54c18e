package app.ads.internal;

/** Builds {@link ConfigMessage}s. */
public final class ConfigMessageBuilder extends AbstractMessageBuilder<ConfigMessage, ConfigMessageBuilder> {
    public ConfigMessageBuilder(Object unused) {
        super(ConfigMessage.getDefaultInstance());
    }
}
