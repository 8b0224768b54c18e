/*
 * Wraps one loadable, showable full-screen ad behind a service interface whose other members are
 * mostly empty or return null. loadRequest passes the request to the LoadController, along with an
 * AdLoadCallback holding this manager. Inside this class, loadedAd is written only when
 * loadRequest clears it and by the static setLoadedAd accessor. Show, pause, resume, destroy and
 * the response-info getters act on the stored ad, and they do nothing or report an error while
 * none is stored. Listener setters forward to the shared ListenerHub or EventSink, and most
 * instance methods that touch loadedAd are synchronized on the instance.
 */
package app.ads.internal;

import ads.webview.AppUtils;
import ads.webview.helper.WebViewHelper;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import app.availability.common.ApiGuard;
import app.wrapper.ObjectWrapper;

import obfuse.NPStringFog;

public final class AdManagerImpl2 extends ServiceStub4 {
   public final Context context;
   public final String adUnitId;
   public final AdSizeParcel request;
   public final EventSink eventSink;
   public final ListenerHub listener;
   public final LoadController controller;
   /**
    * Starts from the IMMERSIVE_MODE_DEFAULT config flag, which is read once in the constructor.
    * setImmersiveMode can change it, and both showAd and showInterstitial pass it to the ad.
    */
   public boolean immersive;
   /**
    * Null until an ad is stored through setLoadedAd, and loadRequest clears it before each new
    * load. A shown ad stays stored, but isAdLoaded no longer counts it as ready.
    */
   public ShowableAd loadedAd;

   public AdManagerImpl2(Context context, AdSizeParcel request, String adUnitId, LoadController controller, ListenerHub listener, EventSink eventSink) {
      this.request = request;
      this.adUnitId = adUnitId;
      this.context = context;
      this.controller = controller;
      this.listener = listener;
      this.eventSink = eventSink;
      immersive = Config.getRegistry().getValue(ConfigFlags.IMMERSIVE_MODE_DEFAULT);
   }

   // Static accessors for the loaded ad.
   public static ShowableAd setLoadedAd(AdManagerImpl2 manager, ShowableAd ad) {
      // Returns the same ad so a caller can store it and use it in one expression.
      manager.loadedAd = ad;
      return ad;
   }

   public static ShowableAd getLoadedAd(AdManagerImpl2 manager) {
      return manager.loadedAd;
   }

   @Override
   public final void setAppEventSink(RemoteServiceInterface sink) {
   }

   @Override
   public final synchronized String getResponseId() {
      // Null when no ad is stored or the stored ad has no response info. Otherwise it returns the
      // identifier from that info, the same value getMediationAdapterClassName returns.
      return loadedAd != null && loadedAd.getResponseInfo() != null ? loadedAd.getResponseInfo().getIdentifier() : null;
   }

   @Override
   public final void setManualImpressions(boolean manualImpression) {
   }

   @Override
   public final void setVideoOptions(VideoOptionsParcel options) {
   }

   @Override
   public final synchronized void setImmersiveMode(boolean immersive) {
      ApiGuard.check(NPStringFog.decode(""));
      this.immersive = immersive;
   }

   @Override
   public final synchronized String getAdUnitId() {
      return this.adUnitId;
   }

   @Override
   public final void setRewardedListener(Notification2 rewardedListener) {
   }

   @Override
   public final void setAdRequestListener(AdRequestListener requestListener) {
   }

   @Override
   public final void setUserIdentifier(IdentifierSource source, String str) {
   }

   @Override
   public final void setAdsListener(AdsListener adsListener) {
   }

   @Override
   public final void setAppEventListener(AppEventHandler appEventListener) {
   }

   @Override
   public final void setFullScreenListener(FullScreenListener fullScreenListener) {
      listener.setFullScreenListener(fullScreenListener);
   }

   @Override
   public final synchronized void pause() {
      ApiGuard.check(NPStringFog.decode(""));
      if (loadedAd != null) {
         loadedAd.getLifecycle().pause(null);
      }
   }

   @Override
   public final synchronized void resume() {
      ApiGuard.check(NPStringFog.decode(""));
      if (loadedAd != null) {
         loadedAd.getLifecycle().resume(null);
      }
   }

   @Override
   public final void setRewardListener(RewardCallback rewardCallback) {
   }

   @Override
   public final void setUserId(String str) {
   }

   @Override
   public final void stopLoading() {
   }

   @Override
   public final synchronized void showAd(ObjectWrapper wrapper) {
      // With no stored ad, showAd logs a warning and reports error code 9 through the listener hub
      // instead of throwing.
      if (loadedAd == null) {
         LogUtil.logWarn(NPStringFog.decode(""));
         listener.reportShowError(ErrorMapper.buildError(9, null, null));
      } else {
         // The wrapper must hold an Activity, because any other object makes this cast throw
         // ClassCastException.
         Activity convertedAct = (Activity)ObjectWrapper.unwrap(wrapper);
         loadedAd.show(immersive, convertedAct);
      }
   }

   @Override
   public final void setDebugTag(String str) {
   }

   @Override
   public final void setVideoEventListener(AdManagerService r) {
      ApiGuard.check(NPStringFog.decode(""));
      listener.setVideoEventListener(r);
   }

   @Override
   public final synchronized void destroy() {
      ApiGuard.check(NPStringFog.decode(""));
      if (loadedAd != null) {
         loadedAd.getLifecycle().destroy(null);
      }
   }

   @Override
   public final void setAdCallback(AdEventCallback callback) {
      ApiGuard.check(NPStringFog.decode(""));
   }

   @Override
   public final synchronized boolean isReady() {
      ApiGuard.check(NPStringFog.decode(""));
      return isAdLoaded();
   }

   public final synchronized boolean isAdLoaded() {
      // An ad is ready only while it is stored and not yet shown. After it is shown, a new load
      // must store another ad before isReady returns true again.
      return loadedAd != null && !loadedAd.isShown();
   }

   @Override
   public final synchronized boolean loadRequest(AdRequestParcel adRequest) {
      ApiGuard.check(NPStringFog.decode(""));
      AppUtils.init();
      // When the WebViewHelper metadata check fails and the request has no origin, the load is
      // refused with error code 4. That error is reported only if a listener hub exists.
      if (WebViewHelper.isMetaDataMissing(context) && adRequest.origin == null) {
         LogUtil.logError(NPStringFog.decode(""));
         if (listener != null) {
            listener.reportLoadError(ErrorMapper.buildError(4, null, null));
         }

         return false;
      } else if (isAdLoaded()) {
         return false;
      } else {
         RequestRecorder.record(context, adRequest.requestSettings);
         // Clearing the old ad before the controller starts means pause, resume, show and the
         // response-info getters stop acting on the previous ad.
         loadedAd = null;
         // The return value is whatever the controller reports. The RequestBuilder is built from
         // the AdSizeParcel given to the constructor, not from the request.
         return controller.loadAd(adRequest, adUnitId, new RequestBuilder(request), new AdLoadCallback(this));
      }
   }

   @Override
   public final void loadAdWithListener(AdRequestParcel adRequest, AdLoadListener loadListener) {
      // The load listener is registered before loading, so it is already in place for any result
      // loadRequest reports. The boolean result of loadRequest is dropped.
      listener.setLoadListener(loadListener);
      loadRequest(adRequest);
   }

   @Override
   public final synchronized boolean isLoading() {
      return controller.isLoading();
   }

   @Override
   public final synchronized void setLoadObserver(LoadObserver observer) {
      ApiGuard.check(NPStringFog.decode(""));
      controller.setLoadObserver(observer);
   }

   @Override
   public final void setAdMetadataListener(ServiceInterface s) {
      ApiGuard.check(NPStringFog.decode(""));
      listener.setAdMetadataListener(s);
   }

   @Override
   public final void setAdListener(AdStateListener adListener) {
      ApiGuard.check(NPStringFog.decode(""));
      listener.setAdListener(adListener);
   }

   @Override
   public final void setAdEventListener(AdEventReceiver listener) {
      eventSink.setReceiver(listener);
   }

   @Override
   public final synchronized void showInterstitial() {
      ApiGuard.check(NPStringFog.decode(""));
      if (loadedAd != null) {
         // Unlike showAd, this passes no Activity and reports nothing when no ad is stored.
         loadedAd.show(immersive, null);
      }
   }

   @Override
   public final void setAdSize(AdSizeParcel adSize) {
   }

   @Override
   public final AdSizeParcel getAdSize() {
      return null;
   }

   @Override
   public final AdStateListener getAdListener() {
      return listener.getAdListener();
   }

   @Override
   public final synchronized AdResponseInfo getMediationAdapter() {
      // When the RESPONSE_INFO_ENABLED flag is off, this returns null even if an ad is loaded.
      if (!Config.getRegistry().getValue(ConfigFlags.RESPONSE_INFO_ENABLED)) {
         return null;
      } else {
         return loadedAd == null ? null : loadedAd.getResponseInfo();
      }
   }

   @Override
   public final synchronized String getMediationAdapterClassName() {
      // Returns the response-info identifier, which is the same value as getResponseId, not a
      // class name read from any adapter.
      return loadedAd != null && loadedAd.getResponseInfo() != null ? loadedAd.getResponseInfo().getIdentifier() : null;
   }

   @Override
   public final Bundle getAdMetadata() {
      ApiGuard.check(NPStringFog.decode(""));
      // A new, empty Bundle is returned on every call.
      return new Bundle();
   }

   @Override
   public final ObjectWrapper getAdViewWrapper() {
      return null;
   }

   @Override
   public final ServiceInterface getVideoController() {
      return this.listener.getVideoController();
   }

   @Override
   public final AdAdapter getAdapter() {
      return null;
   }
}
