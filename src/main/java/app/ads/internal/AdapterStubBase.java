package app.ads.internal;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;

import app.wrapper.ObjectWrapper;

/**
 * The Binder side of a bidding adapter ({@link AdapterResult}). Its implementations name the calls otherwise: the
 * interface's calls hand on to theirs (by the proxy's transaction codes: 1 signals, 13 banner, 21 interscroller, 16
 * interstitial, 20 rewarded interstitial, 14 rewarded, 18/22 native).
 */
public abstract class AdapterStubBase extends ProtoBase implements AdapterResult {
    protected AdapterStubBase() {
        super("");
    }

    public static AdapterResult asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface local = binder.queryLocalInterface("");
        return local instanceof AdapterResult ? (AdapterResult) local : new AdServiceProxy5(binder);
    }

    public abstract void collectSignals(d.i.b.e.h.a context, String format, Bundle serverParameters, Bundle networkExtras, AdSizeParcel size, ShowAdCallback callback);

    public abstract void loadBannerAd(String bidResponse, String serverParameters, AdRequestParcel request, d.i.b.e.h.a context, CallbackListener callback, AdCallback adapter, AdSizeParcel size);

    public abstract void loadInterscrollerAd(String bidResponse, String serverParameters, AdRequestParcel request, d.i.b.e.h.a context, CallbackListener callback, AdCallback adapter, AdSizeParcel size);

    public abstract void loadInterstitialAd(String bidResponse, String serverParameters, AdRequestParcel request, d.i.b.e.h.a context, FullScreenAdLoadCallback callback, AdCallback adapter);

    public abstract void loadRewardedInterstitialAd(String bidResponse, String serverParameters, AdRequestParcel request, d.i.b.e.h.a context, FullScreenAdLoadCallback callback, AdCallback adapter);

    public abstract void loadRewardedAd(String bidResponse, String serverParameters, AdRequestParcel request, d.i.b.e.h.a context, RewardedAdLoadCallback callback, AdCallback adapter);

    public abstract void loadNativeAdSimple(String bidResponse, String serverParameters, AdRequestParcel request, d.i.b.e.h.a context, NativeAdLoadCallback callback, AdCallback adapter);

    public abstract void loadNativeAd(String bidResponse, String serverParameters, AdRequestParcel request, d.i.b.e.h.a context, NativeAdLoadCallback callback, AdCallback adapter, AdRequestOptions options);

    public abstract IntTriple getVersionInfo();

    public abstract IntTriple getSdkVersionInfo();

    public abstract AdAdapter getVideoController2();

    public abstract void setCustomData(String customData);

    @Override
    public final void showAd(ObjectWrapper context, String format, Bundle serverParameters, Bundle networkExtras, AdSizeParcel size, ShowAdCallback callback) {
        collectSignals((d.i.b.e.h.a) context, format, serverParameters, networkExtras, size, callback);
    }

    @Override
    public final void loadRewardedInterstitial(String bidResponse, String serverParameters, AdRequestParcel request, ObjectWrapper context, CallbackListener callback, AdCallback adapter, AdSizeParcel size) {
        loadBannerAd(bidResponse, serverParameters, request, (d.i.b.e.h.a) context, callback, adapter, size);
    }

    @Override
    public final void loadAppOpenAd(String bidResponse, String serverParameters, AdRequestParcel request, ObjectWrapper context, CallbackListener callback, AdCallback adapter, AdSizeParcel size) {
        loadInterscrollerAd(bidResponse, serverParameters, request, (d.i.b.e.h.a) context, callback, adapter, size);
    }

    @Override
    public final void loadInterstitial(String bidResponse, String serverParameters, AdRequestParcel request, ObjectWrapper context, FullScreenAdLoadCallback callback, AdCallback adapter) {
        loadInterstitialAd(bidResponse, serverParameters, request, (d.i.b.e.h.a) context, callback, adapter);
    }

    @Override
    public final void loadBannerAd(String bidResponse, String serverParameters, AdRequestParcel request, ObjectWrapper context, FullScreenAdLoadCallback callback, AdCallback adapter) {
        loadRewardedInterstitialAd(bidResponse, serverParameters, request, (d.i.b.e.h.a) context, callback, adapter);
    }

    @Override
    public final void loadRewardedAd(String bidResponse, String serverParameters, AdRequestParcel request, ObjectWrapper context, RewardedAdLoadCallback callback, AdCallback adapter) {
        loadRewardedAd(bidResponse, serverParameters, request, (d.i.b.e.h.a) context, callback, adapter);
    }

    @Override
    public final void loadNativeAd(String bidResponse, String serverParameters, AdRequestParcel request, ObjectWrapper context, NativeAdLoadCallback callback, AdCallback adapter) {
        loadNativeAdSimple(bidResponse, serverParameters, request, (d.i.b.e.h.a) context, callback, adapter);
    }

    @Override
    public final void loadAdWithCallback(String bidResponse, String serverParameters, AdRequestParcel request, ObjectWrapper context, NativeAdLoadCallback callback, AdCallback adapter, AdRequestOptions options) {
        loadNativeAd(bidResponse, serverParameters, request, (d.i.b.e.h.a) context, callback, adapter, options);
    }

    @Override
    public final IntTriple getVideoController() {
        return getVersionInfo();
    }

    @Override
    public final IntTriple getMediationInfo() {
        return getSdkVersionInfo();
    }

    @Override
    public final AdAdapter getAdapterInfo() {
        return getVideoController2();
    }

    @Override
    public final void destroy(String customData) {
        setCustomData(customData);
    }

    @Override
    public final boolean isLoaded(ObjectWrapper context) {
        try {
            return hasInterstitialAd((d.i.b.e.h.a) context);
        } catch (android.os.RemoteException e) {
            return false;
        }
    }

    @Override
    public final boolean isReady(ObjectWrapper context) {
        try {
            return showRewardedAd((d.i.b.e.h.a) context);
        } catch (android.os.RemoteException e) {
            return false;
        }
    }
}
