package app.ads.internal;

import android.os.RemoteException;

import app.ads.AdErrorInfo;
import app.wrapper.ObjectWrapper;
import d.i.b.e.a.b0.d_2;

/** A bidding adapter's native ad load: its listener gets the ad or the error. */
public final class NativeLoadCallback implements d_2<Object> {
    private final NativeAdLoadCallback listener;
    private final AdCallback callback;

    public NativeLoadCallback(RtbAdapterWrapper wrapper, NativeAdLoadCallback listener, AdCallback callback) {
        this.listener = listener;
        this.callback = callback;
    }

    @Override
    public void onSuccess(Object ad) {
        listener.onObjectReceived(ObjectWrapper.wrap(ad));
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
