package app.ads.internal;

/** Bridges a rendered ad's component to its adapter: the adapter, its listener and its callback. */
public final class AdapterCallbackBridge {
    public final AdapterHolder slot;

    public AdapterCallbackBridge(AdapterHolder slot) {
        this.slot = slot;
    }
}
