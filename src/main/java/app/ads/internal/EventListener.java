package app.ads.internal;

/** Hears the events of an ad view's lifecycle (and the debug menu's closing): a listener implements what it uses. */
public interface EventListener {
    default void attach(BannerAdController controller) {
    }

    default void onEvent(EventType type) {
    }

    default void onAdDestroyed() {
    }

    default void onAdFailed(AdError error) {
    }

    default void releaseTracker(Object tracker) {
    }
}
