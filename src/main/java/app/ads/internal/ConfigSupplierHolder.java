package app.ads.internal;

/** The one {@link ConfigSupplier2}. */
public final class ConfigSupplierHolder {
    private static final ConfigSupplier2 INSTANCE = new ConfigSupplier2();

    private ConfigSupplierHolder() {
    }

    public static ConfigSupplier2 getInstance() {
        return INSTANCE;
    }
}
