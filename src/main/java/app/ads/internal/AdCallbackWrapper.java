package app.ads.internal;

import android.os.IBinder;

import app.ads.api.LoadCallback;

/** Hands a full-screen ad's load on to the app's callback: the ad, or why it failed. */
public final class AdCallbackWrapper<AdT> implements AdLoadListener {
    private final LoadCallback<AdT> callback;
    private final PublisherAdLoader<AdT> ad;

    public AdCallbackWrapper(LoadCallback<AdT> callback, PublisherAdLoader<AdT> ad) {
        this.callback = callback;
        this.ad = ad;
    }

    @Override
    public IBinder asBinder() {
        return null;
    }

    /** The loaded ad is the loader itself, as the app's type of ad. */
    @Override
    @SuppressWarnings("unchecked")
    public void onAdLoaded() {
        callback.onAdLoaded((AdT) ad);
    }

    @Override
    public void onAdFailedToLoad(AdError error) {
        callback.onLoadFailed(AdListenerWrapper.toLoadError(error));
    }
}
