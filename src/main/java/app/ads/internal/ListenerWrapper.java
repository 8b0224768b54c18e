package app.ads.internal;

import android.os.IBinder;

import app.sdk.AdErrorInfo;
import app.sdk.fullscreen.FullScreenAdLoadCallback;

/** Hands a full-screen ad's load on to the app's callback: the ad, or the failure. */
public final class ListenerWrapper implements AdLoadListener {
    private final FullScreenAdLoadCallback callback;
    private final AdLoaderWrapper ad;

    public ListenerWrapper(FullScreenAdLoadCallback callback, AdLoaderWrapper ad) {
        this.callback = callback;
        this.ad = ad;
    }

    @Override
    public IBinder asBinder() {
        return null;
    }

    @Override
    public void onAdLoaded() {
        callback.onAdLoaded(ad);
    }

    @Override
    public void onAdFailedToLoad(AdError error) {
        callback.onAdFailedToLoad(new AdErrorInfo(error.code, error.message));
    }
}
