package app.ads.internal;

/** Hears a full-screen load's outcome. */
public interface Tracker {
    void onLoaded(LoadedAd ad);

    void onFailed();
}
