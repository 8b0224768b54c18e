package app.ads.internal;

import android.os.IBinder;

import app.wrapper.ObjectWrapper;

/** The full-screen ad when no implementation can be had: its load fails at once (internal error). */
public final class FallbackAd implements BannerAdManager2 {
    @Override
    public IBinder asBinder() {
        return null;
    }

    @Override
    public void setEventListener(AdEventListener listener) {
    }

    @Override
    public void show(ObjectWrapper activity) {
    }

    @Override
    public void load(AdRequestParcel request, AdLoadListener listener) {
        LogUtil.logError("the ad SDK's implementation cannot be had");
        ExecutorHolder.DEFAULT.execute(() -> listener.onAdFailedToLoad(ErrorMapper.buildError(1, null, null)));
    }

    @Override
    public AdResponseInfo getResponseInfo() {
        return null;
    }
}
