package app.ads.internal;

import app.ads.api.nativead.NativeAd;

/** Hears a native ad's load: the ad ({@link NativeAdWrapper} over its parsed assets), or the failure. */
public interface NativeAdCallback {
    void onNativeAdLoaded(NativeAd ad);

    void onAdFailedToLoad(AdError error);
}
