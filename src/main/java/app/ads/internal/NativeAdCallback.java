package app.ads.internal;

/** Hears a native ad load's failure. */
public interface NativeAdCallback {
    void onAdFailedToLoad(AdError error);
}
