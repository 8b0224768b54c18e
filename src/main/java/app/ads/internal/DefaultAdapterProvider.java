package app.ads.internal;

/** The SDK's own adapters: none beyond its network's, which renders HTML ads itself. */
public enum DefaultAdapterProvider {
    INSTANCE
}
