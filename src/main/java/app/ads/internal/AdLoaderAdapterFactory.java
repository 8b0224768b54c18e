package app.ads.internal;

/** The creator of the mediation adapters' loaders (the app's adapter creator makes the adapters here). */
public final class AdLoaderAdapterFactory {
    public AdapterCache create() {
        return new AdapterCache();
    }
}
