package app.ads.internal;

/** The mediation adapters that a banner load may use. */
public final class AdapterModule {
    final DefaultAdapterProvider provider;
    final AdapterCache cache;

    public AdapterModule(DefaultAdapterProvider provider, AdapterCache cache) {
        this.provider = provider;
        this.cache = cache;
    }
}
