package app.sdk.fullscreen;

import app.sdk.AdErrorInfo;

/** Hears a full-screen ad's load: the ad, or the failure. */
public abstract class FullScreenAdLoadCallback {
    public abstract void onAdLoaded(FullScreenAd ad);

    public abstract void onAdFailedToLoad(AdErrorInfo error);
}
