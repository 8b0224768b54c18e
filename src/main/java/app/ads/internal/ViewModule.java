package app.ads.internal;

/** The view events of a banner load. */
public final class ViewModule {
    final ViewEventBridge bridge;

    public ViewModule(ViewEventBridge bridge) {
        this.bridge = bridge;
    }
}
