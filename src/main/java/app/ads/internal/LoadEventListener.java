package app.ads.internal;

/** Hears an ad's load: its request, the ad loaded or preloaded, or the load's error. */
public interface LoadEventListener {
    void onRequest();

    void onLoaded();

    void onPreloaded();

    void onLoadError(AdException exception);
}
