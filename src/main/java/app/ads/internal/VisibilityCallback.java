package app.ads.internal;

/** Hears that a view became visible or hidden. */
public interface VisibilityCallback {
    void onVisibilityChanged(VisibilityEvent event);
}
