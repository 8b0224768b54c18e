package app.ads.internal;

/** Hears a native ad's load: the ad's parsed assets, or the failure. */
public interface NativeAdCallback {
    void onNativeAdLoaded(ParsedAd ad);

    void onAdFailedToLoad(AdError error);
}
