package app.ads.internal;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import ads.webview.PlaybackControl;
import app.common.util.ListenerFilter;
import app.sdk.webview.ConfigStore;
import app.sdk.webview.EventCallback;
import app.sdk.webview.helper.AdLoaderParams;
import app.sdk.webview.overlay.AdOverlay;
import app.sdk.webview.overlay.ClientListener;
import app.wrapper.ObjectWrapper;

/**
 * An ad's web view as the SDK drives it ({@link AdWebView}). Its handlers and overlays call it under other names too;
 * those forward to the web view's own ones.
 */
public interface AdView extends PlaybackControl, WebViewContainer, WebViewContextProvider, WebAdView, AdViewBase,
        JsMessageSender {
    SignalResponseReader getAdRequest();
    void setPendingCallback(AdOverlay pendingCallback);
    String getRequestId();
    void dispatchLoadEvent();
    void abortLoad();
    void setNavigationAllowed(boolean allowed);
    AdSettings getContentInfo();
    void clearBackground();
    BaseLoader getResource(String resource);
    boolean isFixedSize();
    void putResource(String name, BaseLoader loader);
    ConvertedResponse<String> getSignalsFuture();
    void setLoadProgress(int progress);
    void notifyVideoListener();
    void setPlaceholder(int unused);
    int getHeightPx();
    void sendTimedEvent(boolean isStart, long timestamp);
    int getWidthPx();
    void abortRender();
    void setClientEnabled(boolean enabled);
    Context getAdContext();
    int getVisibilityFlags();
    void setClientState(boolean enabled, int delay);
    boolean isDestroyed();
    boolean destroyWithResult(boolean success, int code);
    int getLoadProgress();
    void sendErrorEvent(int errorCode);
    InterstitialInfo getInterstitialInfo();
    void setMediaResult(ObjectWrapper result);
    View asView();
    boolean isVideoPlaying();
    void onConfigUpdated(ConfigUpdate update);
    void removeDeferredListener(String event, Callback<? super AdView> callback);
    void setSequence(int sequence);
    void setAdOverlay(AdOverlay adOverlay);
    void adjustActiveCount(boolean increase);
    WebViewClient getActiveWebViewClient();
    void rebindContext(Context context);
    void setContentInfo(AdSettings contentInfo, SignalResponseReader adRequest);
    WebView asWebView();
    boolean isDeferred();
    void addDeferredListener(String event, Callback<? super AdView> callback);
    void setInterstitialInfo(InterstitialInfo info);
    ObjectWrapper getMediaResult();
    void setAdSize(AdSize adSize);
    boolean isActive();
    void prepareLoad();
    void setInteractive(boolean interactive);
    void sendClientResult(boolean stopped, int reason, String title, String description);
    String getAdUnitId();
    void sendJsonMessage(String eventName, JSONObject metadata);
    void setAutoPlayBlocked(boolean blocked);
    void notifyEventCallback();
    AdOverlay getAdOverlay();
    void loadHtmlContent(String baseUrl, String template, String primaryHtml);
    Renderer getRenderer();
    void setVisibilityFlags(int flags);
    AdWebViewClient getClient();
    void unsupportedLoad(String data);
    void notifyClientEvent(boolean visible, int delay, String summary);
    void sendMapEvent(String eventName, Map<String, ?> metadata);
    ConfigStore getSettingsProvider();
    void sendEventWithValue(String eventName, String value);
    void sendEventJson(String eventName, JSONObject metadata);
    Scheduler getBaseSignal();
    void setTouchListener(TouchListener listener);
    String getInstanceId();
    void setOverlayMode(boolean enabled);
    int getSequence();
    void notifyEventListenerReady();
    AdSize getAdSize();
    void loadAdWithParams(AdLoaderParams adLoaderParams, AdLoaderHandle adLoader, AdRequest userAdRequest,
            AdInfo adInfo, String str, String str2, int i);
    UriHandler getGestureDetector();
    void startOverlayHelper();
    RequestConfig getRequestConfig();
    void scheduleDispose();
    void setMediaController(MediaController mediaController);
    void removeDeferredListeners(String key, ListenerFilter<Callback<? super AdView>> filter);
    void reloadClient();
    void setClientListener(ClientListener listener);
    void setOverlayState(int state);
    void setFixedSize(boolean fixedSize);
    void prepareSecondarySignal();
    boolean isInteractive();
    MediaController getMediaController();
    Activity getActivity();
    AdOverlay getPendingCallback();
    void notifyOverlayLoaded();
    TouchListener getTouchListener();
    RequestWrapper getRequestWrapper();
    void setVideoListener(VideoListener listener);

    // The web view's own members that the handlers call.
    Context getContext();
    int getWidth();
    int getHeight();
    void measure(int widthMeasureSpec, int heightMeasureSpec);
    void getLocationOnScreen(int[] location);
    void loadData(String data, String mimeType, String encoding);
    void loadDataWithBaseURL(String baseUrl, String data, String mimeType, String encoding, String historyUrl);
    void loadUrl(String url);
    void destroy();
    void onPause();
    void onResume();

    // The callers' names.
    default Context getHostContext() {
        return getContext();
    }

    default View getView() {
        return asWebView();
    }

    default WebView getWebView() {
        return asWebView();
    }

    default AdOverlay getFallbackOverlay() {
        return getPendingCallback();
    }

    default AdWebViewClient webClient() {
        return getClient();
    }

    default AdWebViewClient getViewClient() {
        return getClient();
    }

    /** The ad server's answer that the view renders. */
    default AdResponse getAdResponse() {
        AdWebViewClient client = getClient();
        return client == null ? null : client.adResponse;
    }

    /** Whether a resize has taken the view out of its place into a popup. */
    default boolean isExpanded() {
        AdWebViewClient client = getClient();
        return client != null && client.popupOverlay != null && client.popupOverlay.isShowing();
    }

    /** The listener that the ad's stop message tells: the overlay's client listener. */
    default ClientListener getStopListener() {
        AdWebViewClient client = getClient();
        return client == null ? null : client.clientListener;
    }

    default RequestConfig getVersionInfo() {
        return getRequestConfig();
    }

    default void addHandler(String event, Callback<? super AdView> handler) {
        addDeferredListener(event, handler);
    }

    default void removeHandler(String event, Callback<? super AdView> handler) {
        removeDeferredListener(event, handler);
    }

    default void addCallback(String event, Callback<? super AdView> handler) {
        addHandler(event, handler);
    }

    @Override
    default void sendEvent(String eventName, JSONObject metadata) {
        sendJsonMessage(eventName, metadata);
    }

    default void sendEvent(String eventName, Map<String, ?> metadata) {
        sendMapEvent(eventName, metadata);
    }

    default void dispatchEvent(String eventName, Map<String, ?> metadata) {
        sendMapEvent(eventName, metadata);
    }

    /** Tells the page of an action on the view (a touch listener's). */
    default void reportAction(String action) {
        dispatchEvent(action, new HashMap<String, String>());
    }

    /** The page's switch of whether the back key may close a full-screen ad's overlay. */
    default void setFlag(boolean allowed) {
        setNavigationAllowed(allowed);
    }

    default void setRequestedOrientation(int orientation) {
        setOverlayState(orientation);
    }

    default void setOverlaySession(ObjectWrapper session) {
        setMediaResult(session);
    }

    default void setOmidSession(ObjectWrapper session) {
        setMediaResult(session);
    }

    @Override
    default void pause() {
        onPause();
    }

    @Override
    default void resume() {
        onResume();
    }

    /** The creative's audio: the ad's view tells its page whether the app muted it. */
    @Override
    default void setAdMuted(boolean muted) {
        sendEventWithValue("", String.valueOf(muted));
    }
}
