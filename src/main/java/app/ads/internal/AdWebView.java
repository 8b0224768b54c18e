/*
 * Hosts ad content in an Android WebView: the constructor sets up the page settings and JavaScript
 * bridge, and events go to the page as JavaScript built from an event name and JSON metadata.
 * Event methods funnel through sendMapEvent, sendJsonMessage and sendRawJs, which runs the command
 * through evaluateJavascript or loadUrl depending on a cached, lazily probed JavaScript support
 * flag. onMeasure picks a size from the AdSize kind, configuration flags and an optional media
 * aspect ratio, while updateScreenMetrics pushes dp screen and content sizes to the page when they
 * change. A destroyed flag, read under the instance lock, gates loads, scripts, drawing, measuring
 * and several lifecycle calls. Many methods dereference the AdWebViewClient stored by
 * setWebViewClient, so one must be installed before they run.
 */
package app.ads.internal;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.webkit.DownloadListener;
import android.webkit.ValueCallback;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import obfuse.NPStringFog;

import org.json.JSONException;
import org.json.JSONObject;

import app.common.util.ListenerFilter;
import app.common.util.PlatformSupport;
import ads.webview.AppUtils;
import app.sdk.webview.ConfigStore;
import app.sdk.webview.EventCallback;
import app.sdk.webview.helper.AdLoaderParams;
import app.ads.internal.LogUtil;
import app.sdk.webview.helper.LifecycleHelper;
import ads.webview.helper.WebViewHelper;
import app.sdk.webview.overlay.AdOverlay;
import app.sdk.webview.overlay.ClientListener;
import app.wrapper.ObjectWrapper;

/**
 * The WebView which forms the core of an ad.
 */
public final class AdWebView extends WebView
        implements DownloadListener, ViewTreeObserver.OnGlobalLayoutListener, AdView {

    public static final int ZERO = 0;
    /**
     * Created once in the constructor and attached to requestWrapper; prepareLoad, sendErrorEvent
     * and logSignalUpdate log their events against it.
     */
    public final Scheduler baseSignal;

    /**
     * Stays null until prepareSecondarySignal creates and attaches it, which that method does only
     * once.
     */
    public Scheduler pauseSignal;

    /**
     * Stays null until the first prepareLoad call creates and attaches it; later calls reuse it.
     */
    public Scheduler loadSignal;
    /**
     * Pixels per dp from the display metrics; onMeasure divides ad and spec sizes by it to log dp
     * values.
     */
    public final float density;

    public final TouchHandler touchHandler;

    public final UriHandler gestureDetector;

    public final RequestConfig requestConfig;

    public TouchListener touchListener;

    /**
     * Created lazily by putResource; releaseResources releases every loader and sets it back to
     * null, so getResource must handle a null map.
     */
    public Map<String, BaseLoader> ownedResources;

    public AdOverlay pendingCallback;
    public final DisplayMetrics displayMetrics;

    /**
     * Fixed for the life of the instance; getInstanceId returns it unchanged.
     */
    public final String instanceId = NPStringFog.decode("");

    public final LifecycleHelper lifecycleHelper;

    public MediaController mediaController;

    public final String adUnitId;

    public AdOverlay adOverlay;

    /**
     * Null means support has not been determined yet; sendRawJs triggers checkJavascriptSupport in
     * that case, which leaves it TRUE or FALSE.
     */
    public Boolean javascriptSupported;

    /**
     * Mirrors whether setLayerType last applied a software layer, so enableSoftwareLayer and
     * disableSoftwareLayer only call setLayerType when the state actually changes.
     */
    public boolean softwareLayer;

    public boolean fixedSize;

    /**
     * Last visibility reported by onConfigUpdated; onAttachedToWindow reuses it unless the client
     * is stopped.
     */
    public boolean lastVisible;
    public final WindowManager windowManager;

    public final ConfigStore settingsProvider;

    /**
     * Set by releaseOnce so the tracker flush happens at most once, whether reached from
     * scheduleDispose or finalize.
     */
    public boolean released;
    public AdWebViewClient webViewClient;

    public final ContextProvider contextProvider;
    /**
     * The four last* fields start at -1 so the first updateScreenMetrics call always sees a change
     * and sends metrics.
     */
    public int lastHeightDp = -1;
    public int lastWidthDp = -1;
    public int lastRealWidth = -1;
    public int lastRealHeight = -1;
    /**
     * True while the client listeners have been fetched for the current attachment;
     * onAttachedToWindow sets it and onDetachedFromWindow clears it.
     */
    public boolean hasStarted;

    /**
     * Held weakly so this view does not keep the listener alive beyond its normal View reference.
     */
    public WeakReference<View.OnClickListener> clickListenerRef;

    public final RequestWrapper requestWrapper;
    /**
     * Height in dp used by the fill-parent branch of onMeasure; -1 tells that branch to use the
     * spec height, while the int default 0 yields a measured height of 0.
     */
    public int desiredHeight;
    public int loadProgress;

    public AdSize adSize;

    public SignalResponseReader adRequest;

    public EventCallback eventCallback;

    public boolean deferred;

    /**
     * Balance of adjustActiveCount calls; isActive is true only while it is above zero.
     */
    public int activeCount;
    public int sequence;

    /**
     * Starts true and only setInteractive changes it.
     */
    public boolean interactive = true;

    public ObjectWrapper lastResult;

    public boolean destroyed;

    public VideoListener videoListener;

    public InterstitialInfo interstitialInfo;

    public final PersistentStore eventLogger;
    /**
     * Stored and returned as given; nothing in this class interprets the bits.
     */
    public int visibilityFlags;
    /**
     * These two flags ensure OVERSIZED and UNDERSIZED are each persisted at most once per
     * instance, however often onMeasure runs.
     */
    public boolean oversizeReported = false;
    public boolean undersizeReported = false;
    public AdSettings contentInfo;

    public AdWebView(ContextProvider contextProvider,
                     AdSize adSize,
                     String adUnitId,
                     boolean fixedSize,
                     boolean ignoredFlag,
                     UriHandler gestureDetector,
                     TouchHandler touchHandler,
                     RequestConfig requestConfig,
                     EventRecorder ignoredRecorder,
                     EventCallback eventCallback,
                     ConfigStore settingsProvider,
                     PersistentStore persistentStore,
                     AdSettings contentInfo,
                     SignalResponseReader adRequest) {
        // The ContextProvider is passed as the WebView context, so getContext() in the lines below
        // refers to it.
        super(contextProvider);
        this.contextProvider = contextProvider;
        this.adSize = adSize;
        this.adUnitId = adUnitId;
        this.fixedSize = fixedSize;
        this.gestureDetector = gestureDetector;
        this.touchHandler = touchHandler;
        this.requestConfig = requestConfig;
        this.eventCallback = eventCallback;
        this.settingsProvider = settingsProvider;
        // The system service name comes from NPStringFog.decode and the result is cast to
        // WindowManager; displayMetrics and density both derive from this manager.
        windowManager = (WindowManager) getContext().getSystemService(NPStringFog.decode(""));
        AppUtils.getWebViewHelper();
        displayMetrics = WebViewHelper.getDisplayMetrics(windowManager);
        density = displayMetrics.density;
        this.eventLogger = persistentStore;
        this.contentInfo = contentInfo;
        this.adRequest = adRequest;
        setBackgroundColor(Color.TRANSPARENT);
        WebSettings webSettings = getSettings();
        // File access is turned off before JavaScript is enabled; the JavaScript switch is wrapped
        // because a NullPointerException from it is logged and construction continues.
        webSettings.setAllowFileAccess(false);
        try {
            webSettings.setJavaScriptEnabled(true);
        } catch (NullPointerException e) {
            LogUtil.logErrorWithThrowable(NPStringFog.decode(""), e);
        }
        webSettings.setSavePassword(false);
        // Multiple windows and script-opened windows are allowed so the page can open new windows
        // without a user gesture.
        webSettings.setSupportMultipleWindows(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Only API 21 and later have setMixedContentMode, hence the version guard.
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        // The user agent string is produced by the helper from the context and the configured user
        // agent, and the same configured value is later sent with load and error events.
        webSettings.setUserAgentString(
                AppUtils.getWebViewHelper().getUserAgent(contextProvider, requestConfig.userAgent));

        AppUtils.getWebSettingsHelper().configure(getContext(), webSettings);
        // Downloads started by the page come back to onDownloadStart on this object.
        setDownloadListener(this);
        // Needs fixedSize and adSize, which are both assigned above this line.
        updateLayerType();
        // The bridge is registered only when PlatformSupport.supportsFeature() is true; the
        // fill-parent branch of onMeasure checks the same condition before sending its JavaScript
        // call.
        if (PlatformSupport.supportsFeature()) {
            JsBridge jsBridge = new JsBridge(this);
            addJavascriptInterface(new JsInterfaceAdapter<>(this, jsBridge),
                    NPStringFog.decode(""));
        }

        // Two interface names are removed right after registration, so any interfaces under those
        // names are unavailable to the page.
        removeJavascriptInterface(NPStringFog.decode(""));
        removeJavascriptInterface(NPStringFog.decode(""));

        Activity activity = contextProvider.getActivity();
        // Tracks the activity current at construction; rebindContext replaces it when the base
        // context changes.
        lifecycleHelper = new LifecycleHelper(activity, this, this, null);

        // requestWrapper is still null at this point, so the null check inside reportEventRecorder
        // makes this call report nothing during construction.
        reportEventRecorder();

        String requestId = NPStringFog.decode("");
        EventRecorder requestLogger =
                new EventRecorder(true, requestId, this.adUnitId);
        // The wrapper owns the request logger that all later signal logging and error recording go
        // through.
        this.requestWrapper = new RequestWrapper(requestLogger);
        this.requestWrapper.getLogger().attach(null);

        ConfigFlag<Boolean> configuration = ConfigFlags.ENABLE_JS_BRIDGE;
        boolean enableLabels = Config.getInstance().get(configuration).booleanValue();
        // The request label is recorded only when this flag is on and the request carries a
        // non-null label.
        if (enableLabels) {
            SignalResponseReader request = this.adRequest;
            if (request != null && request.label != null) {
                this.requestWrapper.getLogger().record(NPStringFog.decode(""), this.adRequest.label);
            }
        }

        this.requestWrapper.getLogger();
        // The base signal is created and attached before the two optional signals are cleared, so
        // only it exists after construction.
        baseSignal = EventRecorder.create();
        this.requestWrapper.attach(NPStringFog.decode(""), baseSignal);

        this.pauseSignal = null;

        this.loadSignal = null;

        AppUtils.getWebSettingsHelper().attach(contextProvider);

        AppUtils.getTracker().init();
    }

    /**
     * Static accessor so other classes can read the dp height used by the fill-parent measure
     * branch.
     */
    public static int getDesiredHeight(AdWebView view) {
        return view.desiredHeight;
    }

    /**
     * Stores the dp height and returns the same value, allowing callers to assign and use it in
     * one expression.
     */
    public static int setDesiredHeight(AdWebView view, int height) {
        view.desiredHeight = height;
        return height;
    }

    /**
     * Reaches WebView.destroy through superDestroy, which the overridden destroy in this class
     * never calls.
     */
    public static void callSuperDestroy(AdWebView view) {
        view.superDestroy();
    }

    @Override
    public final SignalResponseReader getAdRequest() {
        return this.adRequest;
    }

    @Override
    public final synchronized void setPendingCallback(AdOverlay pendingCallback) {
        this.pendingCallback = pendingCallback;
    }

    @Override
    public final synchronized String getRequestId() {
        // Returns the label of the current request, or null when no request is set.
        return this.adRequest != null ? this.adRequest.label : null;
    }

    @Override
    public final void dispatchLoadEvent() {
        // Logs the signal update first, then sends one event carrying the configured user agent.
        logSignalUpdate();
        Map<String, String> eventMetadata = new HashMap<>(1);
        String userAgentLabel = NPStringFog.decode("");
        eventMetadata.put(userAgentLabel, this.requestConfig.userAgent);
        String eventKey = NPStringFog.decode("");
        sendMapEvent(eventKey, eventMetadata);
    }

    @Override
    public final void abortLoad() {
        throw new NullPointerException();
    }

    @Override
    public final synchronized void setNavigationAllowed(boolean allowed) {
        if (this.adOverlay != null) {
            this.adOverlay.applyNavigationState(this.webViewClient.isInterstitialMode(), allowed);
        } else {
            this.deferred = allowed;
        }
    }

    @Override
    public final AdSettings getContentInfo() {
        return this.contentInfo;
    }

    @Override
    public final void clearBackground() {
        setBackgroundColor(Color.TRANSPARENT);
    }

    @Override
    public final synchronized BaseLoader getResource(String resource) {
        if (this.ownedResources == null) {
            return null;
        }
        return this.ownedResources.get(resource);
    }

    @Override
    public final synchronized boolean isFixedSize() {
        return this.fixedSize;
    }

    @Override
    public final synchronized void putResource(String name, BaseLoader loader) {
        if (this.ownedResources == null) {
            this.ownedResources = new HashMap<>();
        }
        this.ownedResources.put(name, loader);
    }

    @Override
    public final ConvertedResponse<String> getSignalsFuture() {
        // Signals come from the touch handler, not from the page.
        return this.touchHandler.fetchSignals();
    }

    @Override
    public final void setLoadProgress(int progress) {
        this.loadProgress = progress;
    }

    @Override
    public final synchronized void notifyVideoListener() {
        if (this.videoListener != null) {
            this.videoListener.onVideoEvent();
        }
    }

    @Override
    public final void setPlaceholder(int unused) {
        // This is currently a no-op.
    }

    /**
     * These size getters return the last measured size in pixels, which is 0 before the first
     * measure pass and after measuring while destroyed.
     */
    @Override
    public final int getHeightPx() {
        return getMeasuredHeight();
    }

    @Override
    public final void sendTimedEvent(boolean isStart, long timestamp) {
        Map<String, String> eventMetadata = new HashMap<>(2);
        String startStatus = isStart ? NPStringFog.decode("") : NPStringFog.decode("");
        eventMetadata.put("", startStatus);
        String timestampLabel = NPStringFog.decode("");
        String timeAsString = Long.toString(timestamp);
        eventMetadata.put(timestampLabel, timeAsString);
        String eventName = NPStringFog.decode("");
        sendMapEvent(eventName, eventMetadata);
    }

    @Override
    public final int getWidthPx() {
        return getMeasuredWidth();
    }

    @Override
    public final void abortRender() {
        throw new NullPointerException();
    }

    @Override
    public final void setClientEnabled(boolean enabled) {
        this.webViewClient.setSafeBrowsingEnabled(enabled);
    }

    @Override
    public final Context getAdContext() {
        // Returns the provider's application context, not the provider or its activity.
        return contextProvider.getAppContext();
    }

    @Override
    public final int getVisibilityFlags() {
        return this.visibilityFlags;
    }

    @Override
    public final void setClientState(boolean enabled, int delay) {
        this.webViewClient.showOverlayWithCloseButton(enabled, delay);
    }

    @Override
    public final synchronized boolean isDestroyed() {
        return this.destroyed;
    }

    @Override
    public final boolean destroyWithResult(boolean success, int code) {
        destroy();
        DestroyResultEvent event = new DestroyResultEvent(success, code);
        this.eventLogger.applyToStore(event);
        this.eventLogger.persist(EventType.DESTROYED);
        return true;
    }

    @Override
    public final int getLoadProgress() {
        return this.loadProgress;
    }

    @Override
    public final void sendErrorEvent(int errorCode) {
        if (errorCode == 0) {
            SignalLogger.logEvent(this.requestWrapper.getLogger(), baseSignal, NPStringFog.decode(""));
        }

        logSignalUpdate();
        this.requestWrapper.getLogger();
        // The code is recorded on the request logger and then sent to the page with the user
        // agent, for example code 3 is stored and sent as "3".
        EventRecorder eventRecorder = this.requestWrapper.getLogger();
        String errorCodeAsString = String.valueOf(errorCode);
        eventRecorder.record(NPStringFog.decode(""), errorCodeAsString);

        Map<String, String> eventMetadata = new HashMap<>(2);
        String errorCodeLabel = NPStringFog.decode("");
        String errorCodeValue = String.valueOf(errorCode);
        eventMetadata.put(errorCodeLabel, errorCodeValue);
        String userAgentLabel = NPStringFog.decode("");
        eventMetadata.put(userAgentLabel, this.requestConfig.userAgent);
        String errorEventKey = NPStringFog.decode("");
        sendMapEvent(errorEventKey, eventMetadata);
    }

    @Override
    public final synchronized InterstitialInfo getInterstitialInfo() {
        return this.interstitialInfo;
    }

    @Override
    public final synchronized void setMediaResult(ObjectWrapper result) {
        this.lastResult = result;
    }

    @Override
    public final View asView() {
        return this;
    }

    @Override
    public final boolean isVideoPlaying() {
        return false;
    }

    @Override
    public final void onConfigUpdated(ConfigUpdate update) {
        boolean visible;
        synchronized (this) {
            visible = this.lastVisible = update.visible;
        }
        sendVisibilityEvent(visible);
    }

    @Override
    public final void removeDeferredListener(String event, Callback<? super AdView> callback) {
        AdWebViewClient client = this.webViewClient;
        if (client != null) {
            client.removeEventListener(event, callback);
        }
    }

    @Override
    public final synchronized void setSequence(int sequence) {
        this.sequence = sequence;
    }

    @Override
    public final synchronized void setAdOverlay(AdOverlay adOverlay) {
        this.adOverlay = adOverlay;
    }

    /**
     * Returns true only when the screen size in dp changed; a change limited to the content view
     * size still sends metrics but returns false.
     */
    public final boolean updateScreenMetrics() {
        // Metrics are tracked only for an interstitial or stopped client; any other state returns
        // false without touching the cached sizes.
        if (!this.webViewClient.isInterstitialMode() && !this.webViewClient.isStopped()) {
            return false;
        }

        AdsClientFactory.initialize();
        // Screen size comes from the display metrics, converted from pixels to dp.
        int width = DeviceUtils.toDp(this.displayMetrics, this.displayMetrics.widthPixels);
        AdsClientFactory.initialize();
        int height = DeviceUtils.toDp(this.displayMetrics, this.displayMetrics.heightPixels);
        // Without an activity window, the content size falls back to the screen size.
        int realWidth = width;
        int realHeight = height;
        Activity activity = contextProvider.getActivity();
        if (activity != null && activity.getWindow() != null) {
            AppUtils.getWebViewHelper();
            // The first element of the returned array is used as width and the second as height,
            // both converted to dp.
            int[] size = WebViewHelper.getContentViewSize(activity);
            AdsClientFactory.initialize();
            realWidth = DeviceUtils.toDp(this.displayMetrics, size[0]);
            AdsClientFactory.initialize();
            realHeight = DeviceUtils.toDp(this.displayMetrics, size[1]);
        }
        // Nothing is sent when all four dp values match the cached ones, which keeps repeated
        // layouts from re-sending identical metrics.
        if (this.lastWidthDp == width && this.lastHeightDp == height &&
                this.lastRealWidth == realWidth && this.lastRealHeight == realHeight) {
            return false;
        }
        // For example, if only realHeight moves from 600 to 580, changed is false, the cache
        // updates and metrics are still sent.
        boolean changed = this.lastWidthDp != width || this.lastHeightDp != height;
        this.lastWidthDp = width;
        this.lastHeightDp = height;
        this.lastRealWidth = realWidth;
        this.lastRealHeight = realHeight;
        OverlayBase overlayBase = new OverlayBase(this, NPStringFog.decode(""));
        // Sends screen and content sizes in dp plus density and the current display rotation.
        overlayBase.sendMetrics(width, height, realWidth, realHeight, this.displayMetrics.density,
                this.windowManager.getDefaultDisplay().getRotation());
        return changed;
    }

    @Override
    public final synchronized void adjustActiveCount(boolean increase) {
        this.activeCount = (increase ? 1 : -1) + this.activeCount;
        if (this.activeCount <= 0 && this.adOverlay != null) {
            this.adOverlay.onAllInactive();
        }
    }

    @Override
    public final WebViewClient getActiveWebViewClient() {
        return this.webViewClient;
    }

    @Override
    public final void rebindContext(Context context) {
        // The provider's base context is swapped first so that getActivity returns the new
        // activity for the lifecycle helper.
        this.contextProvider.setBaseContext(context);
        this.lifecycleHelper.setActivity(this.contextProvider.getActivity());
    }

    @Override
    public final void setContentInfo(AdSettings contentInfo, SignalResponseReader adRequest) {
        this.contentInfo = contentInfo;
        this.adRequest = adRequest;
    }

    @Override
    public final WebView asWebView() {
        return this;
    }

    @Override
    public final synchronized boolean isDeferred() {
        return this.deferred;
    }

    @Override
    public final void addDeferredListener(String event, Callback<? super AdView> callback) {
        AdWebViewClient client = this.webViewClient;
        if (client != null) {
            client.addEventListener(event, callback);
        }
    }

    @Override
    public final synchronized void setInterstitialInfo(InterstitialInfo info) {
        this.interstitialInfo = info;
    }

    @Override
    public final synchronized ObjectWrapper getMediaResult() {
        return this.lastResult;
    }

    @Override
    public final synchronized void setAdSize(AdSize adSize) {
        this.adSize = adSize;
        requestLayout();
    }

    @Override
    public final synchronized boolean isActive() {
        return this.activeCount > 0;
    }

    @Override
    public final void prepareLoad() {
        if (loadSignal == null) {
            SignalLogger.logEvent(this.requestWrapper.getLogger(), baseSignal, NPStringFog.decode(""));

            this.requestWrapper.getLogger();
            loadSignal = EventRecorder.create();
            this.requestWrapper.attach(NPStringFog.decode(""), loadSignal);
        }

        Map<String, String> eventMetadata = new HashMap<>(1);
        String userAgentLabel = NPStringFog.decode("");
        eventMetadata.put(userAgentLabel, this.requestConfig.userAgent);
        String eventKey = NPStringFog.decode("");
        sendMapEvent(eventKey, eventMetadata);
    }

    @Override
    public final synchronized void setInteractive(boolean interactive) {
        this.interactive = interactive;
    }

    @Override
    public final void sendClientResult(boolean stopped, int reason,
                                       String title, String description) {
        this.webViewClient.showOverlayWithTitleAndUrl(stopped, reason, title, description);
    }

    @Override
    public final synchronized String getAdUnitId() {
        return this.adUnitId;
    }

    @Override
    public final void sendJsonMessage(String eventName, JSONObject metadata) {
        JSONObject jSONObject;
        // A null metadata argument becomes an empty JSON object, so the page always receives an
        // object.
        if (metadata == null) {
            jSONObject = new JSONObject();
        } else {
            jSONObject = metadata;
        }
        String metadataJson = jSONObject.toString();
        StringBuilder stringBuilder = new StringBuilder();
        String eventFormatStart = NPStringFog.decode("");
        stringBuilder.append(eventFormatStart);
        stringBuilder.append(eventName);
        String eventFormatMiddle = NPStringFog.decode("");
        stringBuilder.append(eventFormatMiddle);
        stringBuilder.append(metadataJson);
        String eventFormatEnd = NPStringFog.decode("");
        stringBuilder.append(eventFormatEnd);
        String formattedEventMessage = stringBuilder.toString();
        StringBuilder logMessageBuilder = new StringBuilder();
        String logPrefix = NPStringFog.decode("");
        String stringValue = String.valueOf(formattedEventMessage);
        String finalLogMessage = logMessageBuilder.append(logPrefix).append(stringValue).toString();
        LogUtil.logDebug(finalLogMessage);

        // Rebuilding the string from the same builder yields the same text that was logged.
        sendRawJs(stringBuilder.toString());
    }

    @Override
    public final void setAutoPlayBlocked(boolean blocked) {
        // The argument is not used; the client is always told false.
        this.webViewClient.setOverlayEnabled(false);
    }

    @Override
    public final synchronized void notifyEventCallback() {
        if (this.eventCallback != null) {
            this.eventCallback.notifyEvent();
        }
    }

    @Override
    public final synchronized AdOverlay getAdOverlay() {
        return this.adOverlay;
    }

    @Override
    public final synchronized void loadHtmlContent(String baseUrl, String template, String primaryHtml) {
        if (!isDestroyed()) {
            String[] templateArguments = new String[1];
            ConfigFlag<String> stringConfigValue = ConfigFlags.SIGNAL_TEMPLATE;
            String signalTemplate = Config.getInstance().get(stringConfigValue);
            JSONObject metadata = new JSONObject();
            String hostUrl = NPStringFog.decode("");
            String metadataToInject;
            try {
                // The metadata holds the configured signal template and two more entries; a
                // JSONException leaves the template argument null instead of aborting the load.
                metadata.put("", signalTemplate);
                metadata.put(NPStringFog.decode(""), "");
                metadata.put(NPStringFog.decode(""), hostUrl);
                metadataToInject = NPStringFog.decode("")
                        + metadata.toString() + NPStringFog.decode("");
            } catch (JSONException e) {
                String errorMessage = NPStringFog.decode("");
                LogUtil.logWarnWithThrowable(errorMessage, e);
                metadataToInject = null;
            }

            templateArguments[0] = metadataToInject;
            String renderedHtml = HtmlTemplate.render(template, templateArguments);

            String mimeType = NPStringFog.decode("");
            String encoding = "";

            // Calls the WebView method directly because the destroyed check has already been done
            // under this lock.
            super.loadDataWithBaseURL(baseUrl, renderedHtml, mimeType, encoding, null);
        } else {
            LogUtil.logWarn(NPStringFog.decode(""));
        }
    }

    @Override
    public final Renderer getRenderer() {
        return null;
    }

    @Override
    public final void setVisibilityFlags(int flags) {
        this.visibilityFlags = flags;
    }

    @Override
    public final AdWebViewClient getClient() {
        return this.webViewClient;
    }

    @Override
    public final synchronized void destroy() {
        reportEventRecorder();
        this.lifecycleHelper.release();
        // The overlay is paused before it is destroyed, then dropped so later calls see no
        // overlay.
        if (this.adOverlay != null) {
            this.adOverlay.onPause();
            this.adOverlay.onDestroy();
            this.adOverlay = null;
        }

        this.lastResult = null;
        // Requires an installed AdWebViewClient; there is no null check on it.
        this.webViewClient.reset();
        this.interstitialInfo = null;
        this.eventCallback = null;
        // Clearing both listeners means later clicks and touches no longer reach outside handlers.
        setOnClickListener(null);
        setOnTouchListener(null);
        if (!this.destroyed) {
            AppUtils.cleanup();
            ViewReleaser.release(this);
            releaseResources();
            // Set before the page load below; loadUrlFallback calls the WebView loadUrl directly,
            // so it still loads even though the overridden loadUrl now refuses.
            this.destroyed = true;
            LogUtil.log(NPStringFog.decode(""));
            String logMessageSuffix = NPStringFog.decode("");
            LogUtil.log(logMessageSuffix);
            String aboutBlankUrl = NPStringFog.decode("");
            loadUrlFallback(aboutBlankUrl);
        }
    }

    @Override
    public final void unsupportedLoad(String data) {
        throw new NullPointerException();
    }

    public final synchronized void loadUrlSafely(String url) {
        // Same destroyed guard as loadUrl, which it calls; on a destroyed view only a warning is
        // logged.
        if (!isDestroyed()) {
            loadUrl(url);
        } else {
            LogUtil.logWarn(NPStringFog.decode(""));
        }
    }

    @Override
    @TargetApi(19)
    public final synchronized void evaluateJavascript(String script,
                                                      ValueCallback<String> resultCallback) {
        // On a destroyed view the script is not run, but the callback still receives null so a
        // caller waiting on a result gets an answer.
        if (isDestroyed()) {
            String logMessage = NPStringFog.decode("");
            Throwable throwable = null;
            LogUtil.logWarnAtCaller(logMessage, throwable);
            if (resultCallback != null) {
                resultCallback.onReceiveValue(null);
            }
        } else {
            super.evaluateJavascript(script, resultCallback);
        }
    }

    @TargetApi(19)
    public final synchronized void evaluateJsSafely(String script,
                                                    ValueCallback<String> resultCallback) {
        // Runs the script through the guarded evaluateJavascript with a null result callback when
        // the view is alive.
        if (!isDestroyed()) {
            evaluateJavascript(script, null);
        } else {
            String errorMessage = NPStringFog.decode("");
            LogUtil.logWarn(errorMessage);
        }
    }

    @Override
    public final void finalize() throws Throwable {
        try {
            synchronized (this) {
                if (!this.destroyed) {
                    this.webViewClient.reset();
                    AppUtils.cleanup();
                    ViewReleaser.release(this);
                    releaseResources();
                    releaseOnce();
                }
            }
        } finally {
            super.finalize();
        }
    }

    @Override
    public final void notifyClientEvent(boolean visible, int delay, String summary) {
        // Forwards the visibility flag, delay and summary to the client overlay.
        this.webViewClient.showOverlayWithTitle(visible, delay, summary);
    }

    @Override
    public final void sendMapEvent(String eventName, Map<String, ?> metadata) {
        JSONObject jsonMetadata;
        try {
            jsonMetadata = AppUtils.getWebViewHelper().mapToJson(metadata);
        } catch (JSONException e) {
            String errorMessage = NPStringFog.decode("");
            LogUtil.logWarn(errorMessage);
            return;
        }
        sendJsonMessage(eventName, jsonMetadata);
    }

    public final void sendRawJs(String jsCommand) {
        // When the fallback path is supported, JavaScript support is probed once and cached; with
        // support the command goes through evaluateJavascript, otherwise it is loaded as a URL
        // built from a decoded prefix and the command.
        if (PlatformSupport.supportsFallback()) {
            if (getJavascriptSupported() == null) {
                checkJavascriptSupport();
            }

            // checkJavascriptSupport leaves the flag TRUE or FALSE when the tracker status is
            // null, and otherwise copies the tracker status.
            if (getJavascriptSupported()) {
                evaluateJsSafely(jsCommand, null);
            } else {
                StringBuilder loadUrlBuilder = new StringBuilder();
                String urlDataPrefix = NPStringFog.decode("");
                String stringValue = String.valueOf(jsCommand);
                loadUrlBuilder.append(urlDataPrefix).append(stringValue);
                loadUrlSafely(loadUrlBuilder.toString());
            }
        } else {
            // Without fallback support the command is always sent as a URL load, with no probe.
            StringBuilder loadUrlBuilderFallback = new StringBuilder();
            String urlDataPrefixFallback = NPStringFog.decode("");
            String stringValueFallback = String.valueOf(jsCommand);
            loadUrlBuilderFallback.append(urlDataPrefixFallback).append(stringValueFallback);
            loadUrlSafely(loadUrlBuilderFallback.toString());
        }
    }

    @Override
    public final ConfigStore getSettingsProvider() {
        return this.settingsProvider;
    }

    public final void setJavascriptSupported(Boolean supported) {
        // Only the field update is locked; the tracker is told the new state afterwards.
        synchronized (this) {
            this.javascriptSupported = supported;
        }
        AppUtils.getTracker().recordState(supported);
    }

    public final synchronized Boolean getJavascriptSupported() {
        return this.javascriptSupported;
    }

    @Override
    public final void sendEventWithValue(String eventName, String value) {
        // The capacity is only a size hint; String.valueOf keeps a null value from throwing here,
        // and append then writes "null".
        StringBuilder jsCommandBuilder = new StringBuilder(
                3 + eventName.length() + String.valueOf(value).length());
        jsCommandBuilder.append(eventName).append(NPStringFog.decode("")).append(value).append(
                NPStringFog.decode(""));
        String jsCommand = jsCommandBuilder.toString();
        sendRawJs(jsCommand);
    }

    @Override
    public final void sendEventJson(String eventName, JSONObject metadata) {
        // Requires non-null metadata, since toString is called on it directly.
        String metadataJson = metadata.toString();
        sendEventWithValue(eventName, metadataJson);
    }

    public final AdWebViewClient getWebViewClientImpl() {
        return this.webViewClient;
    }

    @Override
    public final Scheduler getBaseSignal() {
        return this.baseSignal;
    }

    @Override
    public final synchronized void setTouchListener(TouchListener listener) {
        this.touchListener = listener;
    }

    @Override
    public final synchronized String getInstanceId() {
        return this.instanceId;
    }

    @Override
    public final synchronized void setOverlayMode(boolean enabled) {
        if (enabled) {
            setBackgroundColor(Color.TRANSPARENT);
        }

        if (this.adOverlay != null) {
            this.adOverlay.setTransparentBackground(enabled);
        }
    }

    @Override
    public final synchronized void loadData(String data, String mimeType, String encoding) {
        if (!isDestroyed()) {
            super.loadData(data, mimeType, encoding);
        } else {
            LogUtil.logWarn(NPStringFog.decode(""));
        }
    }

    @Override
    public final synchronized void loadDataWithBaseURL(String baseUrl, String data, String mimeType,
                                                       String encoding, String historyUrl) {
        if (!isDestroyed()) {
            super.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl);
        } else {
            LogUtil.logWarn(NPStringFog.decode(""));
        }
    }

    @Override
    public final synchronized void loadUrl(String url) {
        if (!isDestroyed()) {
            // Load failures, including some class loading and linkage errors, are reported to the
            // tracker and logged instead of propagating to the caller.
            try {
                super.loadUrl(url);
            } catch (Exception | NoClassDefFoundError | IncompatibleClassChangeError e) {
                AppUtils.getTracker().reportError(e, NPStringFog.decode(""));
                LogUtil.logWarnWithThrowable(NPStringFog.decode(""), e);
            }
        } else {
            LogUtil.logWarn(NPStringFog.decode(""));
        }
    }

    @Override
    public final synchronized int getSequence() {
        return this.sequence;
    }

    @Override
    public final synchronized void notifyEventListenerReady() {
        if (this.eventCallback != null) {
            this.eventCallback.notifyListenerReady();
        }
    }

    @Override
    public final synchronized AdSize getAdSize() {
        return this.adSize;
    }

    @Override
    public final void loadAdWithParams(AdLoaderParams adLoaderParams, AdLoaderHandle adLoader,
                                       AdRequest userAdRequest,
                                       AdInfo adInfo, String str, String str2, int i) {
        this.webViewClient.handleOverlayRequest(adLoaderParams, adLoader, userAdRequest, adInfo, str, str2, i);
    }

    // Loads a fixed page; the argument is not used.
    public final synchronized void loadUrlFallback(String url) {
        // The page comes from NPStringFog.decode, so the url argument has no effect;
        // UnsatisfiedLinkError is also caught here, unlike in loadUrl.
        String fallbackUrl = NPStringFog.decode("");
        try {
            super.loadUrl(fallbackUrl);
        } catch (Exception | NoClassDefFoundError | IncompatibleClassChangeError | UnsatisfiedLinkError e) {
            AppUtils.getTracker().reportError(e, NPStringFog.decode(""));
            String errorMessage = NPStringFog.decode("");
            LogUtil.logWarnWithThrowable(errorMessage, e);
        }
    }

    @Override
    public final UriHandler getGestureDetector() {
        return this.gestureDetector;
    }

    @Override
    public final void startOverlayHelper() {
        this.lifecycleHelper.onResume();
    }

    public final synchronized void checkJavascriptSupport() {
        // A status already known to the tracker is reused without running any script.
        this.javascriptSupported = AppUtils.getTracker().getStatus();
        if (this.javascriptSupported == null) {
            try {
                String emptyJsCode = NPStringFog.decode("");
                // Running an empty decoded script succeeds or throws IllegalStateException;
                // success records TRUE and the exception records FALSE, both also reported to the
                // tracker.
                evaluateJavascript(emptyJsCode, null);
                setJavascriptSupported(Boolean.TRUE);
            } catch (IllegalStateException e) {
                setJavascriptSupported(Boolean.FALSE);
            }
        }
    }

    @Override
    public final synchronized void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!isDestroyed()) {
            this.lifecycleHelper.onAttach();
        }

        boolean isNowVisible = this.lastVisible;
        AdWebViewClient client = this.webViewClient;
        // A stopped client counts as visible on attach, and screen metrics are refreshed so the
        // page sees current sizes.
        if (client != null && client.isStopped()) {
            // The client listener getters run only once per attachment, guarded by hasStarted.
            if (!this.hasStarted) {
                this.webViewClient.getGlobalLayoutListener();
                this.webViewClient.getScrollChangedListener();
                this.hasStarted = true;
            }

            updateScreenMetrics();
            isNowVisible = true;
        }

        sendVisibilityEvent(isNowVisible);
    }

    @Override
    public final void onDetachedFromWindow() {
        // The lock covers lifecycle detach, the WebView detach and the listener state; the
        // visibility event is sent after leaving it.
        synchronized (this) {
            if (!isDestroyed()) {
                this.lifecycleHelper.onDetach();
            }
            super.onDetachedFromWindow();
            if (this.hasStarted) {
                AdWebViewClient client = this.webViewClient;
                // hasStarted is cleared only if the client is stopped and the view tree observer
                // is still alive; otherwise it stays true until a later detach meets these
                // conditions.
                if (client != null && client.isStopped() && getViewTreeObserver() != null
                        && getViewTreeObserver().isAlive()) {
                    this.webViewClient.getGlobalLayoutListener();
                    this.webViewClient.getScrollChangedListener();
                    this.hasStarted = false;
                }
            }
        }
        // A detached view always reports itself as not visible.
        sendVisibilityEvent(false);
    }

    @Override
    public final void onDownloadStart(String url, String userAgent, String contentDisposition,
                                      String mimeType, long contentLength) {
        try {
            Intent intent = new Intent(NPStringFog.decode(""));
            Uri uri = Uri.parse(url);
            intent.setDataAndType(uri, mimeType);
            AppUtils.getWebViewHelper();
            WebViewHelper.startActivitySafely(getContext(), intent);
        } catch (ActivityNotFoundException e) {
            StringBuilder errorMessageBuilder = new StringBuilder(
                    51 + String.valueOf(url).length() + String.valueOf(mimeType).length());
            String prefix = NPStringFog.decode("");
            errorMessageBuilder.append(prefix).append(url).append(NPStringFog.decode("")).append(
                    mimeType);
            String errorMessage = errorMessageBuilder.toString();
            LogUtil.logDebug(errorMessage);
        }
    }

    @Override
    @TargetApi(21)
    public final void onDraw(Canvas canvas) {
        // A destroyed view draws nothing; on API 21 a hardware-accelerated canvas is drawn only
        // while the view is attached to a window.
        if (!isDestroyed()) {
            if (Build.VERSION.SDK_INT != 21 ||
                    !canvas.isHardwareAccelerated() || isAttachedToWindow()) {
                super.onDraw(canvas);
            }
        }
    }

    // Scroll events the content can no longer scroll by are passed on to the parent.
    @Override
    public final boolean onGenericMotionEvent(MotionEvent event) {
        // 9 and 10 are MotionEvent.AXIS_VSCROLL and AXIS_HSCROLL, and action 8 is ACTION_SCROLL.
        float scrollVertical = event.getAxisValue(9);
        float scrollHorizontal = event.getAxisValue(10);
        int actionType = event.getActionMasked();

        // For example a positive vertical value with the content already at its top makes
        // canScrollVertically(-1) false, so the event is left unconsumed.
        if (actionType == 8 &&
                (scrollVertical > 0.0f && !canScrollVertically(-1) ||
                        scrollVertical < 0.0f && !canScrollVertically(1) ||
                        scrollHorizontal > 0.0f && !canScrollHorizontally(-1) ||
                        scrollHorizontal < 0.0f && !canScrollHorizontally(1))) {
            return false;
        }

        return super.onGenericMotionEvent(event);
    }

    @Override
    public final void onGlobalLayout() {
        // The overlay is told about a layout change only when the screen size in dp changed, not
        // when only the content size moved.
        boolean sizeChanged = updateScreenMetrics();
        AdOverlay overlay = getAdOverlay();
        if (overlay != null && sizeChanged) {
            overlay.onLayoutChanged();
        }
    }

    @Override
    @SuppressLint("DrawAllocation")
    public final synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthToUse;
        int heightToUse;

        if (isDestroyed()) {
            // A destroyed view always measures 0 by 0.
            setMeasuredDimension(0, 0);
        } else if (isInEditMode() || this.fixedSize || this.adSize.isDynamic()) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        } else if (this.adSize.isFluid()) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        } else if (this.adSize.isRelative()) {
            ConfigFlag<Boolean> configValue = ConfigFlags.USE_LEGACY_MEASURE;
            boolean useLegacyMeasure = Config.getInstance().get(configValue).booleanValue();
            if (useLegacyMeasure) {
                super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            } else {
                MediaController mediaController2 = getMediaController();
                // A missing media controller is treated as aspect ratio 0, which falls back to the
                // default measure.
                float aspectRatio = mediaController2 != null ? mediaController2.getAspectRatio() : 0.0f;
                if (aspectRatio == 0.0f) {
                    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
                } else {
                    // Keeps the media's aspect ratio within the given bounds.
                    int widthSize = View.MeasureSpec.getSize(widthMeasureSpec);
                    int heightSize = View.MeasureSpec.getSize(heightMeasureSpec);

                    // Both candidates are computed from the opposite dimension: width from height
                    // times ratio, height from width divided by ratio.
                    int scaledWidth = (int) (((float) heightSize) * aspectRatio);
                    int scaledHeight = (int) (((float) widthSize) / aspectRatio);

                    // With a zero height bound, height comes from the width; for example width
                    // 1000 and ratio 2.0 give 1000 by 500.
                    if (heightSize == 0 && scaledHeight != 0) {
                        heightSize = scaledHeight;
                        scaledWidth = (int) (aspectRatio * ((float) scaledHeight));
                        setMeasuredDimension(Math.min(scaledWidth, widthSize),
                                Math.min(scaledHeight, heightSize));
                        return;
                    }
                    int maxWidth = 0;
                    // A zero width bound with a usable scaled width lets that width become the
                    // limit and recomputes the height from it.
                    if (widthSize == 0) {
                        if (scaledWidth != 0) {
                            scaledHeight = (int) (((float) scaledWidth) / aspectRatio);
                            maxWidth = scaledWidth;
                        }
                    } else {
                        maxWidth = widthSize;
                    }
                    // For example width 1000, height 300 and ratio 2.0 give scaled width 600 and
                    // scaled height 500, measured as 600 by 300; with both bounds 0 the result is
                    // 0 by 0.
                    widthToUse = Math.min(scaledWidth, maxWidth);
                    heightToUse = Math.min(scaledHeight, heightSize);

                    setMeasuredDimension(widthToUse, heightToUse);
                }
            }
        } else if (this.adSize.isFillParent()) {
            ConfigFlag<Boolean> stringConfigValue = ConfigFlags.SIZE_FALLBACK_ENABLED;
            boolean useFallback = Config.getInstance().get(stringConfigValue).booleanValue();
            // The JavaScript-driven path is skipped when the fallback flag is on or when the
            // bridge was not registered in the constructor.
            if (useFallback || !PlatformSupport.supportsFeature()) {
                super.onMeasure(widthMeasureSpec, heightMeasureSpec);
                return;
            }
            String eventName = NPStringFog.decode("");
            LayoutHeightHandler layoutHandler = new LayoutHeightHandler(this);
            // Each measure pass on this path registers another LayoutHeightHandler and sends the
            // JavaScript call again.
            addDeferredListener(eventName, layoutHandler);
            String jsCall = NPStringFog.decode("");
            sendRawJs(jsCall);

            float d = this.displayMetrics.density;
            widthToUse = View.MeasureSpec.getSize(widthMeasureSpec);
            // The stored height is in dp; for example desiredHeight 100 at density 2.0 measures
            // 200 pixels tall, and -1 uses the spec height.
            if (this.desiredHeight != -1) {
                heightToUse = (int) (((float) this.desiredHeight) * d);
            } else {
                heightToUse = View.MeasureSpec.getSize(heightMeasureSpec);
            }

            setMeasuredDimension(widthToUse, heightToUse);
        } else if (this.adSize.isScreenSize()) {
            // Screen-size ads always take the full display size in pixels, ignoring the specs.
            setMeasuredDimension(this.displayMetrics.widthPixels,
                    this.displayMetrics.heightPixels);
        } else {
            int widthMode = View.MeasureSpec.getMode(widthMeasureSpec);
            int widthSize = View.MeasureSpec.getSize(widthMeasureSpec);
            int heightMode = View.MeasureSpec.getMode(heightMeasureSpec);
            int heightSize = View.MeasureSpec.getSize(heightMeasureSpec);

            int maxWidth = widthSize;
            int maxHeight = heightSize;
            // An UNSPECIFIED mode removes that limit by using Integer.MAX_VALUE, so only AT_MOST
            // and EXACTLY sizes can reject the ad.
            if (!(widthMode == View.MeasureSpec.AT_MOST || widthMode == View.MeasureSpec.EXACTLY)) {
                maxWidth = Integer.MAX_VALUE;
            }
            if (!(heightMode == View.MeasureSpec.AT_MOST || heightMode == View.MeasureSpec.EXACTLY)) {
                maxHeight = Integer.MAX_VALUE;
            }

            boolean tooBig = false;
            // The ad size is compared directly with the spec sizes, which are pixels; for example
            // a 320 wide ad against a 300 AT_MOST width is too big.
            if (this.adSize.width > maxWidth || this.adSize.height > maxHeight) {
                tooBig = true;
            }

            ConfigFlag<Boolean> configuration = ConfigFlags.STRICT_SIZE_CHECK;
            boolean strictSizeCheck = Config.getInstance().get(configuration).booleanValue();
            // With the strict flag on, the second comparison is made on values divided by density,
            // and the ad is rejected only if both comparisons say too big.
            if (strictSizeCheck) {
                boolean tooBigForStrict = false;
                if (this.adSize.width / this.density > ((float) maxWidth) / this.density ||
                        this.adSize.height / this.density > ((float) maxHeight) / this.density) {
                    tooBigForStrict = true;
                }

                tooBig = tooBigForStrict && tooBig;
            }
            if (tooBig) {
                // The logged sizes are the ad size and the available size, each divided by density
                // and cut to whole numbers.
                float convertedWidth = this.adSize.width / this.density;
                float convertedHeight = this.adSize.height / this.density;

                float widthDp = ((float) widthSize) / this.density;
                float heightDp = ((float) heightSize) / this.density;

                StringBuilder errorMessageBuilder = new StringBuilder(103);
                String disclaimer = NPStringFog.decode("");
                String paddedWidth = NPStringFog.decode("");
                String paddedHeight = NPStringFog.decode("");
                String separator = NPStringFog.decode("");
                String trailing = NPStringFog.decode("");

                errorMessageBuilder.append(disclaimer).append((int) convertedWidth).append(paddedWidth).append(
                        (int) convertedHeight).append(paddedHeight).append((int) widthDp).append(
                        separator).append((int) heightDp).append(trailing);

                String errorMessage = errorMessageBuilder.toString();
                LogUtil.logWarn(errorMessage);
                // 8 is View.GONE and 4 is View.INVISIBLE: a rejected ad is hidden and measured 0
                // by 0 unless it was already gone.
                if (getVisibility() != 8) {
                    setVisibility(4);
                }

                setMeasuredDimension(0, 0);
                if (!this.oversizeReported) {
                    this.eventLogger.persist(EventType.OVERSIZED);
                    this.oversizeReported = true;
                }
            } else {
                // A fitting ad becomes visible again unless gone and is measured at exactly its ad
                // size.
                if (getVisibility() != 8) {
                    setVisibility(View.VISIBLE);
                }

                if (!this.undersizeReported) {
                    this.eventLogger.persist(EventType.UNDERSIZED);
                    this.undersizeReported = true;
                }

                setMeasuredDimension(this.adSize.width, this.adSize.height);
            }
        }
    }

    @Override
    public final void onPause() {
        // Pause and resume skip destroyed views, and exceptions from the WebView are logged
        // instead of propagating.
        if (!isDestroyed()) {
            try {
                super.onPause();
            } catch (Exception e) {
                String errorMessage = NPStringFog.decode("");
                LogUtil.logErrorWithThrowable(errorMessage, e);
            }
        }
    }

    @Override
    public final void onResume() {
        if (!isDestroyed()) {
            try {
                super.onResume();
            } catch (Exception e) {
                String resumeErrorMessage = NPStringFog.decode("");
                LogUtil.logErrorWithThrowable(resumeErrorMessage, e);
            }
        }
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        // While the client is stopped and loading is not allowed, touches go only to the touch
        // listener; otherwise they go to the gesture detector and touch handler.
        if (this.webViewClient.isStopped() && !this.webViewClient.isLoadAllowed()) {
            synchronized (this) {
                if (this.touchListener != null) {
                    this.touchListener.handle(event);
                }
            }
        } else {
            if (this.gestureDetector != null) {
                this.gestureDetector.forwardTouch(event);
            }
            TouchHandler touchHandler = this.touchHandler;
            if (touchHandler != null) {
                touchHandler.handle(event);
            }
        }
        // A destroyed view reports touches as unhandled and skips the WebView processing.
        return isDestroyed() ? false : super.onTouchEvent(event);
    }

    @Override
    public final RequestConfig getRequestConfig() {
        return this.requestConfig;
    }

    @Override
    public final synchronized void scheduleDispose() {
        LogUtil.log(NPStringFog.decode(""));
        releaseOnce();
        WebViewHelper.mainHandler.post(new ReleaseTask(this));
    }

    public final void logSignalUpdate() {
        // Logs an event against the base signal on the request logger; the load and error paths
        // call it first.
        String logEventName = NPStringFog.decode("");
        SignalLogger.logEvent(this.requestWrapper.getLogger(), baseSignal, logEventName);
    }

    @Override
    public final synchronized void setMediaController(MediaController mediaController) {
        // Only the first controller is kept; later calls log an error and leave the existing one
        // in place.
        if (this.mediaController != null) {
            LogUtil.logError(NPStringFog.decode(""));
            return;
        }
        this.mediaController = mediaController;
    }

    @Override
    public final void removeDeferredListeners(String key, ListenerFilter<Callback<? super AdView>> filter) {
        AdWebViewClient client = this.webViewClient;
        if (client != null) {
            client.removeListenersIf(key, filter);
        }
    }

    public final synchronized void updateLayerType() {
        // Fixed-size and screen-size ads, and any device on API 18 or later, get no software
        // layer; only older devices with other sizes use one.
        if (this.fixedSize || this.adSize.isScreenSize()) {
            String fixedSizeLogMessage = NPStringFog.decode("");
            LogUtil.logDebug(fixedSizeLogMessage);
            disableSoftwareLayer();
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                String jellyBeanLogMessage = NPStringFog.decode("");
                LogUtil.logDebug(jellyBeanLogMessage);
                disableSoftwareLayer();
            } else {
                String defaultLogMessage = NPStringFog.decode("");
                LogUtil.logDebug(defaultLogMessage);
                enableSoftwareLayer();
            }
        }
    }

    @Override
    public final void reloadClient() {
        if (this.webViewClient != null) {
            this.webViewClient.notifyOverlayClosed();
        }
    }

    @Override
    public final void setClientListener(ClientListener listener) {
        this.webViewClient.showOverlay(listener);
    }

    public final synchronized void enableSoftwareLayer() {
        if (!this.softwareLayer) {
            // 1 is View.LAYER_TYPE_SOFTWARE; 0, used in disableSoftwareLayer, is LAYER_TYPE_NONE.
            setLayerType(1, null);
        }
        this.softwareLayer = true;
    }

    @Override
    public final synchronized void setOverlayState(int state) {
        if (this.adOverlay != null) {
            this.adOverlay.setOrientation(state);
        }
    }

    @Override
    public final synchronized void setFixedSize(boolean fixedSize) {
        // The layer type is recomputed on every call, but the page is messaged only when the flag
        // actually changes.
        boolean previousFixedSize = this.fixedSize;
        this.fixedSize = fixedSize;
        updateLayerType();
        if (fixedSize != previousFixedSize) {
            ConfigFlag<Boolean> configuration = ConfigFlags.RELOAD_ON_FIXED;
            boolean shouldReload = Config.getInstance().get(configuration).booleanValue();
            // The message is skipped only when the reload flag is on and the ad is screen-sized;
            // in every other case the page gets one of two decoded messages.
            if (!shouldReload || !this.adSize.isScreenSize()) {
                OverlayBase overlayBase = new OverlayBase(this, NPStringFog.decode(""));
                String overlayMessage = fixedSize ? NPStringFog.decode("") : NPStringFog.decode("");
                overlayBase.send(overlayMessage);
            }
        }
    }

    public final synchronized void disableSoftwareLayer() {
        if (this.softwareLayer) {
            setLayerType(0, null);
        }
        this.softwareLayer = false;
    }

    @Override
    public final void setOnClickListener(View.OnClickListener listener) {
        this.clickListenerRef = new WeakReference<>(listener);
        super.setOnClickListener(listener);
    }

    @Override
    public final void setWebViewClient(WebViewClient client) {
        // Every client reaches the WebView, but only an AdWebViewClient is stored, so another
        // client type leaves the previous stored client in place.
        super.setWebViewClient(client);
        if (client instanceof AdWebViewClient) {
            this.webViewClient = (AdWebViewClient) client;
        }
    }

    @Override
    public final void stopLoading() {
        // Stopping a destroyed view does nothing, and WebView exceptions are logged rather than
        // thrown.
        if (!isDestroyed()) {
            try {
                super.stopLoading();
            } catch (Exception e) {
                String errorText = NPStringFog.decode("");
                LogUtil.logErrorWithThrowable(errorText, e);
            }
        }
    }

    @Override
    public final void prepareSecondarySignal() {
        // Created and attached on the first call only; later calls leave the existing signal.
        if (pauseSignal == null) {
            this.requestWrapper.getLogger();
            pauseSignal = EventRecorder.create();
            this.requestWrapper.attach(NPStringFog.decode(""), pauseSignal);
        }
    }

    public final synchronized void releaseOnce() {
        if (!this.released) {
            this.released = true;
            AppUtils.getTracker().flush();
        }
    }

    @Override
    public final synchronized boolean isInteractive() {
        return this.interactive;
    }

    public final synchronized void releaseResources() {
        if (this.ownedResources != null) {
            // Every owned loader is released before the map is dropped; a later putResource starts
            // a new empty map.
            for (BaseLoader resource : this.ownedResources.values()) {
                resource.release();
            }
        }
        this.ownedResources = null;
    }

    @Override
    public final synchronized MediaController getMediaController() {
        return this.mediaController;
    }

    public final void reportEventRecorder() {
        // Does nothing while the wrapper is unset or the tracker has no handler.
        if (this.requestWrapper != null) {
            EventRecorder requestLogger = this.requestWrapper.getLogger();
            if (AppUtils.getTracker().getHandler() != null) {
                AppUtils.getTracker().getHandler().report(requestLogger);
            }
        }
    }

    @Override
    public final Activity getActivity() {
        return this.contextProvider.getActivity();
    }

    @Override
    public final synchronized AdOverlay getPendingCallback() {
        return this.pendingCallback;
    }

    public final void sendVisibilityEvent(boolean visible) {
        // Sends one event whose value is one of two decoded strings chosen by the visibility flag.
        Map<String, String> eventMetadata = new HashMap<>();
        String visibilityValue = visible ? NPStringFog.decode("") : NPStringFog.decode("");
        eventMetadata.put("", visibilityValue);
        String eventKey = NPStringFog.decode("");
        sendMapEvent(eventKey, eventMetadata);
    }

    @Override
    public final void notifyOverlayLoaded() {
        // Reads the overlay through the synchronized getter, then calls it outside the lock.
        AdOverlay adOverlay2 = getAdOverlay();
        if (adOverlay2 != null) {
            adOverlay2.onOverlayLoaded();
        }
    }

    @Override
    public final synchronized TouchListener getTouchListener() {
        return this.touchListener;
    }

    @Override
    public final RequestWrapper getRequestWrapper() {
        return this.requestWrapper;
    }

    @Override
    public final synchronized void setVideoListener(VideoListener listener) {
        this.videoListener = listener;
    }

    private void superDestroy() {
        super.destroy();
    }
}
