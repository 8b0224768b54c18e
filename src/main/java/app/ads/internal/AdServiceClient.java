package app.ads.internal;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import app.wrapper.ObjectWrapper;

/**
 * An ad manager (banner or full-screen), the interface of {@link ServiceStub4}. The stub's calls use one set of
 * names and each manager implements others: a call falls through the names of its slot until the manager's own.
 * A call that a manager does not implement does nothing (or answers nothing), as that manager does not support it.
 * The calls that only the app's side makes may fail remotely (RemoteException); the stub's own may not.
 */
public interface AdServiceClient extends AdManagerBinding {
    // the ad's view
    default IInterface getFrameObject() { return getWrappedAdView(); }
    default ObjectWrapper getWrappedAdView() { return getAdViewWrapper(); }
    default ObjectWrapper getAdViewWrapper() { return getView(); }
    default d.i.b.e.h.a getView() { return null; }

    default void destroy() { cleanup(); }
    default void cleanup() { }
    default boolean isReady() { return false; }

    // loading
    default boolean loadRequest(AdRequestParcel request) { return loadAd(request); }
    default boolean loadAd(AdRequestParcel request) { return loadAdRequest(request); }
    default boolean loadAdRequest(AdRequestParcel request) { return false; }
    default boolean loadAdWithUpdate(AdRequestParcel request) { return loadAdRequest(request); }
    default void loadWithListener(AdRequestParcel request, ListenerProxy1 listener) { loadAdWithListener(request, listener); }
    default void requestAd(AdRequestParcel request, AdLoadListener listener) throws RemoteException { loadAdWithListener(request, listener); }
    default void loadAdWithListener(AdRequestParcel request, AdLoadListener listener) { loadRequest(request); }
    default void loadAdWithCallback(AdRequestParcel request, AdCallbackHolder callback) { }
    default void loadWithCallback(AdRequestParcel request, AdRequestCallback callback) { }
    default boolean isLoading() { return false; }
    default void stopLoading() { }
    default void refresh() { }

    default void pause() { }
    default void resume() { }
    default void stop() { }

    // showing
    default void show() { showInterstitial(); }
    default void showInterstitial() { showAd(); }
    default void showAd() { }
    default void showAd(ObjectWrapper activity) throws RemoteException { }
    default void setImmersiveMode(boolean immersive) { }
    default void setImmersiveMode(ObjectWrapper activity) { }

    // size
    default AdSizeParcel getAdSize() { return null; }
    default void setAdSize(AdSizeParcel size) { }
    default Bundle getSizeInfo() { return getAdInfoBundle(); }
    default Bundle getAdInfoBundle() { return getAdMetadata(); }
    default Bundle getAdMetadata() { return getExtras(); }
    default Bundle getExtras() { return new Bundle(); }

    // names and response
    default String getUnitId() { return getAdUnitId(); }
    default String getAdUnitId() { return null; }
    default String getAdapterName() { return getMediationAdapterName(); }
    default String getMediationAdapterName() { return getMediationAdapterClassName(); }
    default String getMediationAdapterClassName() { return getSourceName(); }
    default String getSourceName() { return null; }
    default String getAdNetworkName() { return getMediationAdapterName(); }
    default String getResponseId() { return getTrackingId(); }
    default String getTrackingId() { return null; }
    default AdResponseInfo getResponseInfo() { return getAdResponseInfo(); }
    default AdResponseInfo getAdResponseInfo() { return getMediationAdapter(); }
    default AdResponseInfo getMediationAdapter() { return null; }
    default AdAdapter getAdapter() { return getAdAdapterInternal(); }
    default AdAdapter getAdAdapterInternal() { return null; }
    default IInterface getController() { return getVideoController(); }
    default ServiceInterface getVideoController() { return null; }
    default AdEventInfo getAdInfo() { return null; }
    default boolean isTestMode() { return false; }

    // listeners
    default IInterface getEventListener() { return getAppEventListener(); }
    default AppEventListener getAppEventListener() { return null; }
    default AdStateListener getAdListener() { return null; }
    default ServiceListener getServiceListener() { return null; }
    default void setAdListener(AdListenerCallback listener) { }
    default void setAdListener(AdStateListener listener) throws RemoteException { }
    default void setAdListener(AdListener listener) { }
    default void setAdListener(ListenerProxy4 listener) { }
    default void setStateListener(AdStateListener listener) { }
    default void setServiceListener(ServiceListener listener) { }
    default void setServiceInterface(ServiceInterface listener) { }
    default void setEventListener(EventListenerBinder listener) { }
    default void setAppEventListener(RemoteServiceInterface listener) { }
    default void setAppEventListener(AppEventHandler listener) { }
    default void setAppEventListener(AppEventListener listener) { }
    default void setAppEventSink(RemoteServiceInterface sink) { }
    default void setAppEventListenerCallback(AppEventCallback callback) { }
    default void setAdEventListener(AdEventInfo info) { }
    default void setAdEventListener(AdEventReceiver receiver) { }
    default void setAdClickListener(AdClickListener listener) { }
    default void setAdListenerProxy(AdListenerParcel listener) { }
    default void setLoadListener(AdLoadListener listener) { }
    default void setLoadObserver(LoadObserver observer) { }
    default void setFullScreenListener(FullScreenListener listener) { }
    default void setAdsListener(AdsListener listener) { }
    default void setAdRequestListener(AdRequestListener listener) { }
    default void setRequestListener(RequestListener listener) { }
    default void setRewardListener(RewardListener listener) { }
    default void setRewardListener(RewardCallback callback) { }
    default void setOpenListener(AdOpenListener listener) { }
    default void setInfoListener(InfoListener listener) { }
    default void setCallback(CallbackBinder callback) { }
    default void setCallback(AdCallbackBinder callback) { }
    default void setAdCallback(AdEventCallback callback) { }
    default void setCallbackValue(AdCallbackValue value) { }
    default void setAdManagerService(AdManagerService service) { setVideoEventListener(service); }
    default void setVideoEventListener(AdManagerService service) { }
    default void setMetadataListener(MetadataListenerBinder listener) { }
    default void setAdMetadataListener(ServiceInterface listener) { }
    default void setContentListener(ListenerProxy0 listener) { }
    default void setRemoteService(RemoteServiceInterface service) { }
    default void setRemoteObject(app.ads.remote.RemoteObject object) { }
    default void setAdInterface(AdInterfaceStub adInterface, String value) { }
    default void setRenderListener(RenderListenerStub listener) { }
    default void setReportListener(ReportListenerStub listener) { }
    default void setVideoListener(VideoListenerStub listener) { }
    default void setVideoListener(AdSettingsParcel settings) { }
    default void setVideoController(ServiceInterface controller) { }

    // settings
    default void setManualEnabled(boolean enabled) { setManualImpressions(enabled); }
    default void setManualImpressionsEnabled(boolean enabled) throws RemoteException { setManualImpressions(enabled); }
    default void setManualImpressions(boolean enabled) { }
    default void setNotification(Notification2 notification) { setAdFormatListener(notification); }
    default void setAdFormatListener(Notification2 notification) { setRewardedListener(notification); }
    default void setRewardedListener(Notification2 notification) { }
    default void setTargetId(String id) { setCustomData(id); }
    default void setCustomData(String value) { setDebugTag(value); }
    default void setDebugTag(String tag) { setUserIdString(tag); }
    default void setUserIdString(String id) { }
    default void setCustomData(CustomDataParcel data, String value) { }
    default void setUserId(String id) { }
    default void setUserIdentifier(IdentifierSource source, String id) { }
    default void setOptions(OptionsParcel options) { }
    default void setOptions(AdOptions options) { }
    default void setSettings(SettingsParcel settings) { }
    default void setVideoOptions(VideoOptionsParcel options) { }
    default void setVideoSettings(VideoSettings settings) { }
    default void setAutoRefresh(boolean enabled) { }
    default void setAdValue(AdValue value) { }
    default void setRequestData(AdRequestData data) { }
    default void setFeatureEnabled(boolean enabled) { }
    default void setEnabled(boolean enabled) { }
    default void setTag(String tag) { }
    default void attachView(d.i.b.e.h.a view) { }
    default void trackEvent(AdEventData data, String value) { }
    default void onAdClosed() { }
}
