package app.ads.internal;

/** The module of a rendered ad's component: the bridge to its adapter's callbacks. */
public final class AdComponentModule {
    public final AdapterCallbackBridge bridge;

    public AdComponentModule(AdapterCallbackBridge bridge) {
        this.bridge = bridge;
    }
}
