package app.ads.internal;

import android.os.IInterface;

/** The load callback of a full-screen ad: loaded, or failed with an error. */
public interface AdLoadListener extends IInterface {
    default void onAdLoaded() {
    }

    default void onAdFailedToLoad(AdError error) {
    }
}
