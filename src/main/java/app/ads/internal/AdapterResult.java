package app.ads.internal;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import app.wrapper.ObjectWrapper;

/**
 * A bidding adapter behind Binder: its signals, its loads of each format, its versions and its shows of the ad it loaded
 * in a context (whether it had one). Its proxy names the shows isLoaded (the call after the interstitial's load) and
 * isReady (after the rewarded ad's load); the signal request's answer names the versions getAdapterVersion and
 * getSdkVersion, AdIdConsentValidator the shows checkDefault and checkAlternate.
 */
public interface AdapterResult extends IInterface {
    void showAd(ObjectWrapper context, String serverParameters, Bundle extras, Bundle networkExtras, AdSizeParcel size, ShowAdCallback callback);
    IntTriple getVideoController() throws RemoteException;
    IntTriple getMediationInfo() throws RemoteException;
    AdAdapter getAdapterInfo();
    void loadAppOpenAd(String bidResponse, String serverParameters, AdRequestParcel request, ObjectWrapper context, CallbackListener callback, AdCallback adapter, AdSizeParcel size);
    void loadRewardedInterstitial(String bidResponse, String serverParameters, AdRequestParcel request, ObjectWrapper context, CallbackListener callback, AdCallback adapter, AdSizeParcel size);
    void loadRewardedAd(String bidResponse, String serverParameters, AdRequestParcel request, ObjectWrapper context, RewardedAdLoadCallback callback, AdCallback adapter);
    boolean isReady(ObjectWrapper context);
    void loadInterstitial(String bidResponse, String serverParameters, AdRequestParcel request, ObjectWrapper context, FullScreenAdLoadCallback callback, AdCallback adapter);
    boolean isLoaded(ObjectWrapper context);
    void loadNativeAd(String bidResponse, String serverParameters, AdRequestParcel request, ObjectWrapper context, NativeAdLoadCallback callback, AdCallback adapter);
    void destroy(String customData);
    void loadBannerAd(String bidResponse, String serverParameters, AdRequestParcel request, ObjectWrapper context, FullScreenAdLoadCallback callback, AdCallback adapter);
    void loadAdWithCallback(String bidResponse, String serverParameters, AdRequestParcel request, ObjectWrapper context, NativeAdLoadCallback callback, AdCallback adapter, AdRequestOptions options);
    default boolean hasInterstitialAd(d.i.b.e.h.a context) throws RemoteException {
        return isLoaded(context);
    }
    default boolean showRewardedAd(d.i.b.e.h.a context) throws RemoteException {
        return isReady(context);
    }
    default boolean checkDefault(ObjectWrapper context) throws RemoteException {
        return hasInterstitialAd((d.i.b.e.h.a) context);
    }
    default boolean checkAlternate(ObjectWrapper context) throws RemoteException {
        return showRewardedAd((d.i.b.e.h.a) context);
    }
    default IntTriple getAdapterVersion() throws RemoteException {
        return getVideoController();
    }
    default IntTriple getSdkVersion() throws RemoteException {
        return getMediationInfo();
    }
}
