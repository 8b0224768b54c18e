package app.ads.internal;

/** The registry of message extensions; the ad SDK's messages declare none. */
public final class ExtensionRegistryLite {
    private static final ExtensionRegistryLite EMPTY = new ExtensionRegistryLite();

    public static ExtensionRegistryLite getEmptyRegistry() {
        return EMPTY;
    }

    public static ExtensionRegistryLite getGlobalInstance() {
        return EMPTY;
    }

    public static ExtensionRegistryLite getDefault() {
        return EMPTY;
    }
}
