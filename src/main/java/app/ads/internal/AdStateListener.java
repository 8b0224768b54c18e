package app.ads.internal;

/** The ad listener of a full-screen ad manager; it also hears that the ad could not be shown. */
public interface AdStateListener extends AdEventListener {
    default void onAdFailedToShow(AdError error) {
    }
}
