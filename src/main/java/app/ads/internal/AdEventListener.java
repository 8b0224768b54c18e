package app.ads.internal;

import android.os.IInterface;

/**
 * The ad listener that an app sets on an ad manager: the ad's load, failure, opening, closing, click, impression and the
 * app events its creative sends. A listener implements the callbacks it forwards.
 */
public interface AdEventListener extends IInterface {
    default void onAdEvent(String name, String data) {
    }

    default void onAdLoaded() {
    }

    default void onAdFailedToLoad(AdError error) {
    }

    default void onAdOpened() {
    }

    default void onAdClosed() {
    }

    default void onAdClicked() {
    }

    default void onAdImpression() {
    }
}
