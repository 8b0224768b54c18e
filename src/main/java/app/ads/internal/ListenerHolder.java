package app.ads.internal;

import android.os.IBinder;

import app.sdk.AdErrorInfo;
import app.sdk.AdShowListener;

/** Hands a full-screen ad's opening, closing and failure to show on to the app's show listener. */
public final class ListenerHolder implements AdStateListener {
    private AdShowListener showListener;

    public synchronized void setShowListener(AdShowListener showListener) {
        this.showListener = showListener;
    }

    private synchronized AdShowListener listener() {
        return showListener;
    }

    @Override
    public IBinder asBinder() {
        return null;
    }

    @Override
    public void onAdOpened() {
        AdShowListener listener = listener();
        if (listener != null) {
            listener.onAdShowed();
        }
    }

    @Override
    public void onAdClosed() {
        AdShowListener listener = listener();
        if (listener != null) {
            listener.onAdDismissed();
        }
    }

    @Override
    public void onAdFailedToShow(AdError error) {
        AdShowListener listener = listener();
        if (listener != null) {
            listener.onAdFailedToShow(new AdErrorInfo(error.code, error.message));
        }
    }
}
