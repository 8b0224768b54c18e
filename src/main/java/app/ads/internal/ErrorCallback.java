package app.ads.internal;

/** Hears an ad's view: it is ready (loaded), it made its impression, it failed. A listener overrides what it needs. */
public interface ErrorCallback {
    default void onReady() {
        trackImpression();
    }

    default void trackImpression() {
    }

    default void onAdEvent() {
        reportOverlay();
    }

    default void reportOverlay() {
    }

    default void onAdFailed(int reason) {
    }
}
