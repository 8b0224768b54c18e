package app.ads.internal;

/** Hears an overlay page's load ({@link AdOverlayController}): ready, rendered, and its preload's status. */
public interface LoadCallback {
    void onAdReady();

    void onAdRendered();

    void onPreloadStatus(OverlayError status);
}
