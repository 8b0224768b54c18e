package app.ads.internal;

/** Hears that an ad web view's page has loaded, or could not. */
public interface WebViewLoadListener {
    void onOverlayVisibility(boolean loaded);
}
