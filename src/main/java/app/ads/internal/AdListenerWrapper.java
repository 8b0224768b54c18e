package app.ads.internal;

import android.os.IBinder;

import app.ads.api.AdListener;
import app.ads.api.LoadError;

/** Hands a full-screen ad's events on to the app's listener. */
public final class AdListenerWrapper implements AdStateListener {
    private final AdListener listener;

    public AdListenerWrapper(AdListener listener) {
        this.listener = listener;
    }

    static LoadError toLoadError(AdError error) {
        return new LoadError(error.code, error.message, error.domain, error.cause == null ? null : toLoadError(error.cause), null);
    }

    @Override
    public IBinder asBinder() {
        return null;
    }

    @Override
    public void onAdLoaded() {
        listener.onAdLoaded();
    }

    @Override
    public void onAdFailedToLoad(AdError error) {
        listener.onAdFailedToLoad(toLoadError(error));
    }

    @Override
    public void onAdOpened() {
        listener.onAdOpened();
    }

    @Override
    public void onAdClosed() {
        listener.onAdClosed();
    }

    @Override
    public void onAdClicked() {
        listener.onAdClicked();
    }

    @Override
    public void onAdFailedToShow(AdError error) {
        listener.onAdFailedToShow(toLoadError(error));
    }
}
