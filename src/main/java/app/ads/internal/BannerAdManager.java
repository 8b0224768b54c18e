/*
 * Serves one banner ad slot behind a remote service interface. It keeps the slot's ad unit id, its
 * requested size and a request builder, passes loads to a BannerAdLoader, and holds the current
 * loaded banner that the size, info and lifecycle methods consult. The constructor registers this
 * object with the loader as its event sink, and static accessors let other classes read and
 * replace the current banner. Most methods that touch state are synchronized on this instance and
 * start with a Preconditions state check. Many interface methods do nothing.
 */
package app.ads.internal;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteException;

import java.util.Collections;

import app.availability.common.Preconditions;
import ads.webview.AppUtils;
import ads.webview.helper.WebViewHelper;
import app.wrapper.ObjectWrapper;

import obfuse.NPStringFog;

public final class BannerAdManager extends ServiceStub4 implements AdEventSink {
    /**
     * Request builder taken from the loader; it holds the size, fluid flag, auto-refresh and
     * settings used to build requests, including the request that refresh() reloads.
     */
    public final AdBuilder adSettings;
    public final BannerAdLoader sessionController;
    /**
     * The current banner, null until set through setLoadedAd; the query and lifecycle methods read
     * it while holding this object's lock.
     */
    public LoadedBannerAd currentAd;
    public final Context context;
    public final AdLifecycleListener adEventListener;
    public final String adUnitId;
    /**
     * The size requested for this slot, replaced by setAdSize; loadAdWithUpdate applies it and its
     * fluid-width flag to the builder again before each load.
     */
    public AdSizeParcel adSize;
    public BannerAdManager(Context context, AdSizeParcel adSizeParcel, String str, BannerAdLoader bannerAdLoader, AdLifecycleListener adEventHandler) {
        this.context = context;
        this.sessionController = bannerAdLoader;
        this.adSize = adSizeParcel;
        this.adUnitId = str;
        this.adEventListener = adEventHandler;
        this.adSettings = bannerAdLoader.getRequestBuilder();
        // Hands this manager to the loader as its event sink while the constructor is still
        // running.
        bannerAdLoader.sendEvent(this);
    }

    public static LoadedBannerAd getLoadedAd(BannerAdManager bannerAdManager) {
        return bannerAdManager.currentAd;
    }

    /**
     * Returns the stored banner so the call can be used as an expression.
     */
    public static LoadedBannerAd setLoadedAd(BannerAdManager bannerAdManager, LoadedBannerAd loadedAd) {
        bannerAdManager.currentAd = loadedAd;
        return loadedAd;
    }
    @Override
    public final synchronized String getAdNetworkName() {
        AdViewDelegate adViewDelegate = this.currentAd;
        // Returns null when no banner is loaded or the banner has no response info; otherwise
        // returns the mediation name from that info.
        if (adViewDelegate == null || adViewDelegate.getResponseInfo() == null) {
            return null;
        }
        return this.currentAd.getResponseInfo().getMediationName();
    }
    @Override
    public final synchronized AdSizeParcel getAdSize() {
        Preconditions.checkState(NPStringFog.decode(""));
        LoadedBannerAd adViewDelegate = this.currentAd;
        if (adViewDelegate != null) {
            // A loaded banner's own size takes priority over the requested one, and AdSizeUtils
            // turns it into a parcel from a one-element list.
            return AdSizeUtils.create(this.context, Collections.singletonList(adViewDelegate.getSizeInfo()));
        }
        // With no banner loaded, the builder's size is reported.
        return this.adSettings.getAdSize();
    }
    @Override
    public final void setAppEventListener(RemoteServiceInterface listener) {
    }
    @Override
    public final synchronized String getAdUnitId() {
        return this.adUnitId;
    }
    @Override
    public final void setManualImpressionsEnabled(boolean z) {
    }
    @Override
    public final ServiceInterface getVideoController() {
        return this.adEventListener.getVideoController();
    }
    @Override
    public final synchronized void setAdSize(AdSizeParcel adSizeParcel) {
        Preconditions.checkState(NPStringFog.decode(""));
        // The new size goes to the builder for later requests and to adSize for loadAdWithUpdate,
        // and it is applied at once to the loader's ad view when a banner is loaded.
        this.adSettings.setAdSize(adSizeParcel);
        this.adSize = adSizeParcel;
        LoadedBannerAd adViewDelegate = this.currentAd;
        if (adViewDelegate != null) {
            adViewDelegate.updateSize(this.sessionController.getAdView(), adSizeParcel);
        }
    }
    @Override
    public final AdEventInfo getAdInfo() {
        return this.adEventListener.getAdInfo();
    }
    @Override
    public final void setUserId(String str) {
    }
    @Override
    public final synchronized boolean isLoading() {
        return this.sessionController.isLoading();
    }
    public final synchronized void updateRequestSettings(AdSizeParcel adSizeParcel) {
        this.adSettings.setAdSize(adSizeParcel);
        // The fluid flag always comes from the stored adSize, not from the parcel passed in, and
        // refresh can pass a different parcel here.
        this.adSettings.setFluid(this.adSize.isFluidWidth);
    }

    @Override
    public final boolean isTestMode() {
        return false;
    }

    /**
     * Fails fast when the context's metadata check fails and the request has no origin: it sends
     * error code 4 to the lifecycle listener and returns false. Otherwise it applies the request's
     * settings flag and returns what the loader's loadAd reports, with an AdLoadCallback for this
     * manager receiving the outcome.
     */
    public final synchronized boolean loadAdRequest(AdRequestParcel adRequestParcel) {
        Preconditions.checkState(NPStringFog.decode(""));
        AppUtils.checkMainThread();
        if (WebViewHelper.isMetaDataMissing(this.context) && adRequestParcel.origin == null) {
            LogUtil.logError(NPStringFog.decode(""));
            AdLifecycleListener e = this.adEventListener;
            if (e != null) {
                e.onError(ErrorMapper.buildError(4, null, null));
            }
            return false;
        }
        AdSettingsUtil.apply(this.context, adRequestParcel.settingsFlag);
        return this.sessionController.loadAd(adRequestParcel, this.adUnitId, null, new AdLoadCallback(this));
    }
    @Override
    public final void setVideoOptions(VideoOptionsParcel videoOptionsParcel) {
    }
    @Override
    public final synchronized AdAdapter getAdAdapterInternal() {
        Preconditions.checkState(NPStringFog.decode(""));
        LoadedBannerAd adViewDelegate = this.currentAd;
        if (adViewDelegate != null) {
            return adViewDelegate.getAdAdapter();
        }
        return null;
    }
    @Override
    public final void setAdListenerProxy(AdListenerParcel listenerParcel) {
        Preconditions.checkState(NPStringFog.decode(""));
    }
    @Override
    public final void setAdClickListener(AdClickListener clickListener) {
    }
    @Override
    public final void setAdEventListener(AdEventInfo adEventInfo) {
        Preconditions.checkState(NPStringFog.decode(""));
        this.adEventListener.setAdInfo(adEventInfo);
    }
    @Override
    public final void setVideoController(ServiceInterface videoController) {
        Preconditions.checkState(NPStringFog.decode(""));
        this.adEventListener.setVideoController(videoController);
    }
    @Override
    public final void setImmersiveMode(ObjectWrapper wrappedObject) {
    }
    @Override
    public final synchronized void pause() {
        Preconditions.checkState(NPStringFog.decode(""));
        AdViewDelegate adViewDelegate = this.currentAd;
        if (adViewDelegate != null) {
            adViewDelegate.getAdController().setPauseListener(null);
        }
    }
    @Override
    public final synchronized void setAutoRefresh(boolean z) {
        Preconditions.checkState(NPStringFog.decode(""));
        this.adSettings.setAutoRefresh(z);
    }
    @Override
    public final synchronized void setVideoListener(AdSettingsParcel adSettingsParcel) {
        Preconditions.checkState(NPStringFog.decode(""));
        this.adSettings.setSettings(adSettingsParcel);
    }
    @Override
    public final synchronized void resume() {
        Preconditions.checkState(NPStringFog.decode(""));
        AdViewDelegate adViewDelegate = this.currentAd;
        if (adViewDelegate != null) {
            adViewDelegate.getAdController().setResumeListener(null);
        }
    }
    @Override
    public final Bundle getAdInfoBundle() {
        Preconditions.checkState(NPStringFog.decode(""));
        // Always returns a new, empty bundle.
        return new Bundle();
    }
    @Override
    public final void loadAdWithCallback(AdRequestParcel adRequestParcel, AdCallbackHolder callbackHolder) {
    }
    @Override
    public final void setRequestListener(RequestListener requestListener) {
    }
    @Override
    public final synchronized void destroy() {
        Preconditions.checkState(NPStringFog.decode(""));
        LoadedBannerAd adViewDelegate = this.currentAd;
        if (adViewDelegate != null) {
            adViewDelegate.destroy();
        }
    }
    @Override
    public final void setAdFormatListener(Notification2 formatListener) {
        Preconditions.checkState(NPStringFog.decode(""));
        this.adEventListener.setAdFormatListener(formatListener);
    }
    @Override
    public final synchronized void setVideoSettings(VideoSettings videoSettings) {
        Preconditions.checkState(NPStringFog.decode(""));
        this.adSettings.setVideoSettings(videoSettings);
    }
    @Override
    public final void setRewardListener(RewardListener rewardListener) {
    }
    @Override
    public final synchronized AdResponseInfo getAdResponseInfo() {
        ConfigFlag<Boolean> configValue = ConfigFlags.responseInfoEnabled;
        // Response info is withheld as null while the responseInfoEnabled flag is off, even when a
        // banner is loaded.
        if (!Config.getInstance().get(configValue).booleanValue()) {
            return null;
        }
        AdViewDelegate adViewDelegate = this.currentAd;
        if (adViewDelegate == null) {
            return null;
        }
        return adViewDelegate.getResponseInfo();
    }
    @Override
    public final void setCustomData(CustomDataParcel customData, String str) {
    }
    @Override
    public final void setUserIdString(String str) {
    }

    @Override
    public final synchronized String getMediationAdapterName() {
        // Same lookup as getAdNetworkName.
        AdViewDelegate adViewDelegate = this.currentAd;
        if (adViewDelegate == null || adViewDelegate.getResponseInfo() == null) {
            return null;
        }
        return this.currentAd.getResponseInfo().getMediationName();
    }
    @Override
    public final ObjectWrapper getWrappedAdView() {
        Preconditions.checkState(NPStringFog.decode(""));
        // Wraps the loader's ad view, which does not depend on currentAd.
        return ObjectWrapper.wrap(this.sessionController.getAdView());
    }
    @Override
    public final synchronized boolean loadAdWithUpdate(AdRequestParcel adRequestParcel) {
        // Applies the stored size and its fluid flag to the builder again, then delegates to
        // loadAdRequest; both methods lock this object, and Java monitors are reentrant.
        updateRequestSettings(this.adSize);
        return loadAdRequest(adRequestParcel);
    }
    @Override
    public final synchronized void setAdListener(AdListenerCallback adListener) {
        Preconditions.checkState(NPStringFog.decode(""));
        this.sessionController.setListener(adListener);
    }
    @Override
    public final void onAdClosed() {
    }
    @Override
    public final synchronized void stop() {
        Preconditions.checkState(NPStringFog.decode(""));
        AdViewDelegate adViewDelegate = this.currentAd;
        if (adViewDelegate != null) {
            adViewDelegate.stop();
        }
    }
    @Override
    public final void setCallback(AdCallbackBinder callbackBinder) {
        Preconditions.checkState(NPStringFog.decode(""));
        this.sessionController.setCallback(callbackBinder);
    }
    @Override
    public final void setAppEventListenerCallback(AppEventCallback appEventCallback) {
    }
    @Override
    public final synchronized void refresh() {
        // While the ad view is not attached, refresh only calls requestRefresh on the loader and
        // builds no request.
        if (!this.sessionController.isViewAttached()) {
            this.sessionController.requestRefresh();
            return;
        }
        AdSizeParcel adSize = this.adSettings.getAdSize();
        LoadedBannerAd adViewDelegate = this.currentAd;
        // When a banner is loaded, reports a size, and the builder has a size set, the banner's
        // actual size is used for the new request; otherwise the builder's current size is kept.
        // For example, a loaded banner whose size differs from the requested one keeps being
        // requested at its loaded size.
        updateRequestSettings(adViewDelegate != null && adViewDelegate.getAdSize() != null && this.adSettings.isAdSizeSet()
                ? AdSizeUtils.create(this.context, Collections.singletonList(this.currentAd.getAdSize()))
                : adSize);
        try {
            // loadAdRequest declares no RemoteException; this unreachable throw keeps the catch valid
            if (false) {
                throw (RemoteException) null;
            }
            loadAdRequest(this.adSettings.getAdRequest());
        } catch (RemoteException e) {
            LogUtil.logWarn(NPStringFog.decode(""));
        }
    }
}
