package app.ads.internal;

/** The one {@link ConfigProvider}. */
public final class ConfigProviderHolder {
    private static final ConfigProvider INSTANCE = new ConfigProvider();

    private ConfigProviderHolder() {
    }

    public static ConfigProvider getInstance() {
        return INSTANCE;
    }
}
