package app.ads.internal;

/** The creator of the mediation adapters' loaders, as the SDK's factory names it (the app's adapter creator makes the
 * adapters here). */
public final class AdLoaderAdapterFactory {
}
