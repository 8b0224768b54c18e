package app.ads.internal;

import android.os.RemoteException;

import app.ads.AdErrorInfo;
import d.i.b.e.a.b0.d_2;
import d.i.b.e.a.b0.m_2;

/** A bidding adapter's interstitial load: the ad is kept for its show and its listener hears the load or the error. */
public final class InterstitialLoadCallback implements d_2<m_2> {
    private final RtbAdapterWrapper wrapper;
    private final FullScreenAdLoadCallback listener;
    private final AdCallback callback;

    public InterstitialLoadCallback(RtbAdapterWrapper wrapper, FullScreenAdLoadCallback listener, AdCallback callback) {
        this.wrapper = wrapper;
        this.listener = listener;
        this.callback = callback;
    }

    @Override
    public void onSuccess(m_2 ad) {
        wrapper.interstitialAd = ad;
        try {
            callback.onAdLoaded();
        } catch (RemoteException e) {
            LogUtil.logErrorWithThrowable("the ad listener did not hear the load", e);
        }
    }

    @Override
    public void a(AdErrorInfo error) {
        listener.onError(error.getError());
    }
}
