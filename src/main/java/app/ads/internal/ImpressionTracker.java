/*
 * Tracks a native ad's view: it wires touch and click listeners onto a root view and its
 * registered child views, records touch points and times, and turns impressions, clicks and
 * bundle-delivered events into JSON messages sent through the EventEmitter bridge. Impressions go
 * through sendReport, which also registers callback handlers on the bridge and triggers a network
 * fetch until one succeeds. Clicks go through sendClickEvent, which adds slot state, the gesture
 * handler's resolved value and the time since the last down and last touch. The touch state
 * written by onTouch is read later by the click paths, so a touch must come before a click for its
 * coordinates and timings to mean anything. Many paths are gated by boolean entries in the config
 * JSON, by flags from the Config store, or by setReady.
 */
package app.ads.internal;

import android.content.Context;
import android.graphics.Point;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import app.availability.common.Preconditions;
import app.availability.util.Clock;
import app.availability.util.FeatureCheck;
import ads.webview.AppUtils;
import app.client.webview.helper.TrackingDataHelper;
import ads.webview.helper.WebViewHelper;

import java.lang.ref.WeakReference;
import java.util.Map;

import obfuse.NPStringFog;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds collaborators passed in once through the constructor and a small amount of mutable touch
 * and lifecycle state shared by the tracking methods.
 */
public final class ImpressionTracker implements AdEventListener3 {
    public final Context context;
    public final AdsConfig adsConfig;
    public final JSONObject config;
    public final EventEmitter bridge;
    public final SlotManager slotManager;
    public final UriHandler gestureDetector;
    public final SignalProvider signalProvider;
    public final AdProvider adProvider;
    public final AdSettings frameProvider;
    public final AdConfig5 adRequest;
    public final AdRequestConfig videoController;
    public final AdListener2 viewabilityTracker;
    public final ClickTracker clickListener;
    public final Clock clock;
    public final ViewHelper viewHelper;
    public final LoadListener loadListener;
    /**
     * Holds the result of the network fetch in sendReport; while it is false, every successful
     * report tries the fetch again.
     */
    public boolean initialized = false;
    /**
     * Set before loadListener.load is called, so a later onVideoLoaded returns early even if that
     * load threw RemoteException.
     */
    public boolean reported = false;
    /**
     * Changed only by setReady. Until then trackVisibility does nothing, and sendClickEvent leaves
     * out its readiness flag.
     */
    public boolean ready = false;
    /**
     * Latest mapped touch coordinate from onTouch. It is reset to the origin on attach and detach,
     * so the click params never carry a point from an earlier attachment.
     */
    public Point touchPoint = new Point();
    public Point downPoint = new Point();
    /**
     * Clock time of the last ACTION_DOWN. It stays 0 until the first down, so an early click
     * reports the full clock value as its elapsed time.
     */
    public long downTime = 0L;
    public long lastTouchTime = 0L;
    /**
     * Makes sure viewHelper.attachView runs only once between detachTracking calls, even if
     * attachTracking is repeated.
     */
    public boolean attached;
    public TrackerListener listener;

    public ImpressionTracker(Context context, AdsConfig adsConfig, JSONObject config, EventEmitter bridge, SlotManager slotManager, UriHandler gestureDetector, SignalProvider signalProvider, AdProvider adProvider, AdSettings frameProvider, AdConfig5 adRequest, AdRequestConfig videoController, AdListener2 viewabilityTracker, ClickTracker clickListener, Clock clock, ViewHelper viewHelper, LoadListener loadListener) {
        this.context = context;
        this.adsConfig = adsConfig;
        this.config = config;
        this.bridge = bridge;
        this.slotManager = slotManager;
        this.gestureDetector = gestureDetector;
        this.signalProvider = signalProvider;
        this.adProvider = adProvider;
        this.frameProvider = frameProvider;
        this.adRequest = adRequest;
        this.videoController = videoController;
        this.viewabilityTracker = viewabilityTracker;
        this.clickListener = clickListener;
        this.clock = clock;
        this.viewHelper = viewHelper;
        this.loadListener = loadListener;
    }

    // Accessors used by the registered callback classes.
    public static SignalProvider getSignalProvider(ImpressionTracker tracker) {
        return tracker.signalProvider;
    }

    public static AdProvider getAdProvider(ImpressionTracker tracker) {
        return tracker.adProvider;
    }

    @Override
    public void destroy() {
        try {
            TrackerListener impressionTracker = this.listener;
            if (impressionTracker != null) {
                impressionTracker.onAdEvent();
            }
        } catch (RemoteException e) {
            LogUtil.logWarnAtCaller(NPStringFog.decode(""), e);
        }
    }

    @Override
    public void sendConfig() {
        // Wraps the whole config object in a message and sends it over the bridge; a failed future
        // is only logged by FutureLogger, and a JSON error is logged with nothing sent.
        Preconditions.checkState(NPStringFog.decode(""));
        try {
            JSONObject message = new JSONObject();
            message.put(NPStringFog.decode(""), config);
            FutureLogger.logFailure(this.bridge.buildRequest(NPStringFog.decode(""), message), NPStringFog.decode(""));
        } catch (JSONException e) {
            LogUtil.logErrorWithThrowable(NPStringFog.decode(""), e);
        }
    }

    @Override
    public void onPause() {
        // Forwards the pause to the bridge by flushing it; no tracker state changes.
        this.bridge.flush();
    }

    @Override
    public void trackClickText(String elementId) {
        // Sends a click carrying only the element id as its click key, with no view, signals or
        // params, and with both clicked and hasReported false.
        sendClickEvent(null, null, null, null, null, elementId, null, null, false, false);
    }

    @Override
    public void setListener(TrackerListener listener) {
        this.listener = listener;
    }

    @Override
    public void attachTracking(View root, Map<String, WeakReference<View>> clickables, Map<String, WeakReference<View>> visibleViews, View.OnTouchListener touchListener, View.OnClickListener clickListener) {
        touchPoint = new Point();
        downPoint = new Point();

        if (!attached) {
            viewHelper.attachView(root);
            attached = true;
        }

        // The root always gets both listeners and is made clickable, whatever the touch-enabled
        // setting says.
        root.setOnTouchListener(touchListener);
        root.setClickable(true);
        root.setOnClickListener(clickListener);

        // Registers this tracker with the viewability tracker on every attach; detachTracking does
        // not undo this.
        viewabilityTracker.register(this);

        // Children get the touch listener only when touch is enabled for the request's click
        // setting. Clickable children always get the click listener.
        boolean touchEnabled = TrackingDataHelper.isTouchEnabled(this.adRequest.clickEnabled);
        if (clickables != null) {
            for (Map.Entry<String, WeakReference<View>> entry : clickables.entrySet()) {
                // Weak references may already be cleared; such entries are skipped silently.
                View child = entry.getValue().get();
                if (child != null) {
                    if (touchEnabled) {
                        child.setOnTouchListener(touchListener);
                    }
                    child.setClickable(true);
                    child.setOnClickListener(clickListener);
                }
            }
        }

        if (visibleViews != null) {
            for (Map.Entry<String, WeakReference<View>> entry : visibleViews.entrySet()) {
                View child = entry.getValue().get();
                if (child != null) {
                    if (touchEnabled) {
                        child.setOnTouchListener(touchListener);
                    }
                    // Visible-only views are made non-clickable so they raise no click events, but
                    // they can still feed touches to onTouch.
                    child.setClickable(false);
                }
            }
        }
    }

    @Override
    public void detachTracking(View root, Map<String, WeakReference<View>> extra) {
        // Resets the touch points and detaches the root from the view helper. Listeners set in
        // attachTracking are left in place.
        touchPoint = new Point();
        downPoint = new Point();
        viewHelper.detachView(root);
        attached = false;
    }

    @Override
    public JSONObject collectSignals(View root, Map<String, WeakReference<View>> clickables, Map<String, WeakReference<View>> visibleViews) {
        // Gathers four JSON groups from TrackingDataHelper for the root and nests them under
        // separate keys. On a JSONException the method returns null, so callers must handle a null
        // result.
        JSONObject trackingData = TrackingDataHelper.collectViewSignals(context, clickables, visibleViews, root);
        JSONObject signalFields = TrackingDataHelper.getContextInfo(context, root);
        JSONObject clickFields = TrackingDataHelper.getViewInfo(root);
        JSONObject deviceFields = TrackingDataHelper.getDeviceInfo(context, root);

        try {
            JSONObject combined = new JSONObject();
            combined.put(NPStringFog.decode(""), trackingData);
            combined.put(NPStringFog.decode(""), signalFields);
            combined.put(NPStringFog.decode(""), clickFields);
            combined.put(NPStringFog.decode(""), deviceFields);
            return combined;
        } catch (JSONException e) {
            LogUtil.logErrorWithThrowable(NPStringFog.decode(""), e);
            return null;
        }
    }

    @Override
    public void setClickTracking(View clickView) {
        // Click tracking needs a config entry set to true; otherwise only a warning is logged. The
        // click listener keeps the view only through a WeakReference, so it does not keep the view
        // alive.
        if (!this.config.optBoolean(NPStringFog.decode(""), false)) {
            LogUtil.logWarn(NPStringFog.decode(""));
        } else if (clickView != null) {
            clickView.setOnClickListener(this.clickListener);
            clickView.setClickable(true);
            this.clickListener.viewReference = new WeakReference<>(clickView);
        }
    }

    @Override
    public void trackClick(View clickedView, View trackedView, Map<String, WeakReference<View>> clickables, Map<String, WeakReference<View>> visibleViews, boolean userInitiated) {
        JSONObject trackingData = TrackingDataHelper.collectViewSignals(context, clickables, visibleViews, trackedView);
        JSONObject signalFields = TrackingDataHelper.getContextInfo(context, trackedView);
        JSONObject sdkFields = TrackingDataHelper.getViewInfo(trackedView);
        JSONObject clickableFields = TrackingDataHelper.getDeviceInfo(context, trackedView);

        // The key names the clicked view among the clickables or, failing that, falls back to a
        // key chosen by slot type.
        String clickType = findViewKey(clickedView, clickables);
        JSONObject data = TrackingDataHelper.buildClickParams(clickType, context, downPoint, touchPoint);

        ConfigFlag<Boolean> source = ConfigFlags.T1;
        // Flag T1 decides whether the tracked view or the clicked view is passed on as the view
        // that the gesture handler resolves against in sendClickEvent.
        View sourceView = (Boolean) Config.getStore().getValue(source) ? trackedView : clickedView;
        sendClickEvent(sourceView, signalFields, trackingData, sdkFields, clickableFields, clickType, data, null, userInitiated, false);
    }

    @Override
    public void trackImpression(View root, Map<String, WeakReference<View>> clickables, Map<String, WeakReference<View>> visibleViews) {
        JSONObject trackingData = TrackingDataHelper.collectViewSignals(context, clickables, visibleViews, root);
        JSONObject signalFields = TrackingDataHelper.getContextInfo(context, root);
        JSONObject sdkFields = TrackingDataHelper.getViewInfo(root);
        JSONObject clickableFields = TrackingDataHelper.getDeviceInfo(context, root);

        // View signals are computed only when flag S1 is on, the same flag sendReport checks
        // before adding them. Any exception from the handler is logged and null is sent instead.
        String viewSignals = null;
        ConfigFlag<Boolean> frameFlag = ConfigFlags.S1;
        if ((Boolean) Config.getStore().getValue(frameFlag)) {
            try {
                viewSignals = this.gestureDetector.getHandler().getViewSignals(this.context, root, null);
            } catch (Exception e) {
                LogUtil.logError(NPStringFog.decode(""));
                viewSignals = null;
            }
        }

        // The frame info result is passed through as sendReport's last boolean.
        boolean frameInfo = TrackingDataHelper.getFrameInfo(this.context, this.frameProvider);
        sendReport(signalFields, trackingData, sdkFields, clickableFields, viewSignals, null, frameInfo);
    }

    @Override
    public void setVideoCallback(VideoCallback videoCallback) {
        // The video callback is stored only when the config entry allows it; otherwise a warning
        // is logged and nothing changes.
        if (!this.config.optBoolean(NPStringFog.decode(""), false)) {
            LogUtil.logWarn(NPStringFog.decode(""));
            return;
        }
        this.clickListener.setListener(videoCallback);
    }

    @Override
    public void sendEmptyReport() {
        // Even with every field null, the report still carries config and screen size, registers
        // the bridge callbacks and may start the fetch.
        sendReport(null, null,  null, null, null, null, false);
    }

    @Override
    public void onResume() {
        // The click listener is notified only when the config entry is enabled.
        if (!this.config.optBoolean(NPStringFog.decode(""), false)) {
            return;
        }
        this.clickListener.notifyClick();
    }

    @Override
    public boolean sendBundleReport(Bundle eventData) {
        // The nested config flag must be set. The bundle is converted to JSON and sent as poiData,
        // and the result is sendReport's, so a JSON error returns false.
        if (!hasFlag(NPStringFog.decode(""))) {
            LogUtil.logError(NPStringFog.decode(""));
            return false;
        }
        JSONObject data = AppUtils.getInstance().safeBundleToJson(eventData, null);
        return sendReport(null, null, null, null, null, data, false);
    }

    @Override
    public void onBundle(Bundle bundle) {
        // A null bundle is logged and ignored. Otherwise a nested bundle's string becomes the
        // click key, and the whole bundle becomes poiData.
        if (bundle == null) {
            LogUtil.logDebug(NPStringFog.decode(""));
            return;
        }
        if (!hasFlag(NPStringFog.decode(""))) {
            LogUtil.logError(NPStringFog.decode(""));
            return;
        }
        Bundle click = bundle.getBundle(NPStringFog.decode(""));
        String clickText = click != null ? click.getString(NPStringFog.decode("")) : null;
        JSONObject data = AppUtils.getInstance().safeBundleToJson(bundle, null);
        sendClickEvent(null, null, null, null, null, clickText, null, data, false, false);
    }

    @Override
    public void onVideoLoaded(VideoResult videoResult) {
        try {
            if (this.reported) {
                return;
            }

            // With a result, its id is loaded. With no result and no first slot, load(null) is
            // called. Otherwise the first slot's id is used; for example, a null result and a
            // first slot present load that slot's id.
            if (videoResult != null || this.slotManager.getFirst() == null) {
                this.reported = true;
                this.loadListener.load(videoResult != null ? videoResult.getId() : null);
                destroy();
            } else {
                this.reported = true;
                this.loadListener.load(this.slotManager.getFirst().getId());
                destroy();
            }
        } catch (RemoteException e) {
            LogUtil.logWarnAtCaller(NPStringFog.decode(""), e);
        }
    }

    @Override
    public void trackVisibility(View root, Map<String, WeakReference<View>> clickables, Map<String, WeakReference<View>> visibleViews, boolean touchTracked) {
        // Needs setReady to have been called and the config entry to be enabled, or it logs and
        // returns.
        if (!this.ready) {
            LogUtil.logDebug(NPStringFog.decode(""));
            return;
        }

        if (!isConfigEnabled()) {
            LogUtil.logDebug(NPStringFog.decode(""));
            return;
        }

        JSONObject trackingData = TrackingDataHelper.collectViewSignals(context, clickables, visibleViews, root);
        JSONObject signalFields = TrackingDataHelper.getContextInfo(context, root);
        JSONObject sdkFields = TrackingDataHelper.getViewInfo(root);
        JSONObject clickableFields = TrackingDataHelper.getDeviceInfo(context, root);

        // With a null clicked view, findViewKey always falls back to the slot-type key.
        // hasReported is true here so the message carries the extra marker.
        String clickKey = findViewKey(null, clickables);
        JSONObject data = TrackingDataHelper.buildClickParams(clickKey, context, downPoint, touchPoint);
        sendClickEvent(root, signalFields, trackingData, sdkFields, clickableFields, clickKey, data, null, touchTracked, true);
    }

    /**
     * Returns the key of the first entry whose live view equals clickedView. If one view is
     * registered under two keys, map iteration order decides which key wins.
     */
    public String findViewKey(View clickedView, Map<String, WeakReference<View>> clickables) {
        if (clickables != null && clickedView != null) {
            for (Map.Entry<String, WeakReference<View>> entry : clickables.entrySet()) {
                View target = entry.getValue().get();
                if (clickedView.equals(target)) {
                    return entry.getKey();
                }
            }
        }

        // Fall back to a key derived from the slot type.
        int adType = this.slotManager.getType();
        // Fallback only for slot types 1, 2 and 6, each with its own fixed key. For example, type
        // 2 with no match returns the second constant; any other type returns null.
        if (adType == 1)
            return NPStringFog.decode("");

        if (adType == 2)
            return NPStringFog.decode("");

        if (adType == 6)
            return NPStringFog.decode("");

        return null;
    }

    /**
     * Puts config, the signal groups, poiData and, when S1 is on, videoData under fixed keys, then
     * adds the screen size in dp. The order of the parameters sets the key each value lands under.
     */
    public boolean sendReport(JSONObject clickFields, JSONObject signalData, JSONObject sdkFields, JSONObject clickableFields, String videoData, JSONObject poiData, boolean autoPlay) {
        Preconditions.checkState(NPStringFog.decode(""));
        try {
            JSONObject message = new JSONObject();
            message.put(NPStringFog.decode(""), this.config);
            message.put(NPStringFog.decode(""), signalData);
            message.put(NPStringFog.decode(""), clickFields);
            message.put(NPStringFog.decode(""), sdkFields);
            message.put(NPStringFog.decode(""), clickableFields);
            message.put(NPStringFog.decode(""), poiData);

            ConfigFlag<Boolean> viewKeyEnabled = ConfigFlags.S1;
            if (((Boolean) Config.getStore().getValue(viewKeyEnabled)).booleanValue()) {
                message.put(NPStringFog.decode(""), videoData);
            }

            message.put(NPStringFog.decode(""), autoPlay);

            String str = NPStringFog.decode("");
            Context context = this.context;
            JSONObject res = new JSONObject();
            AppUtils.getInstance();
            // The system service named by the decoded string is cast to WindowManager to read
            // display metrics.
            DisplayMetrics display = WebViewHelper.getDisplayMetrics((WindowManager) context.getSystemService(NPStringFog.decode("")));

            try {
                res.put(NPStringFog.decode(""), AdsClientFactory.getInstance().pixelsToDp(context, display.widthPixels));
                res.put(NPStringFog.decode(""), AdsClientFactory.getInstance().pixelsToDp(context, display.heightPixels));
            } catch (JSONException jse) {
                // If the size entry cannot be built, the size object is sent as null and the
                // report still goes out.
                res = null;
            }

            message.put(str, res);
            ConfigFlag<Boolean> adCallbackV1 = ConfigFlags.C5;
            // Flag C5 picks which of two tracking callback classes handles the decoded event name.
            // Registration repeats on every report, so the flag read at the latest report wins.
            if (((Boolean) Config.getStore().getValue(adCallbackV1)).booleanValue()) {
                this.bridge.register(NPStringFog.decode(""), new TrackingCallbackV2(this, null));
            } else {
                this.bridge.register(NPStringFog.decode(""), new TrackingCallbackV1(this, null));
            }

            this.bridge.register(NPStringFog.decode(""), new LifecycleCallback(this, null));
            FutureLogger.logFailure(this.bridge.buildRequest(NPStringFog.decode(""), message), NPStringFog.decode(""));
        } catch (JSONException e) {
            LogUtil.logErrorWithThrowable(NPStringFog.decode(""), e);
            return false;
        }

        // The fetch runs only after a report succeeds and while initialized is false. A fetch
        // returning false is retried on the next report.
        if (!this.initialized) {
            this.initialized = AppUtils.getNetworkManager().fetch(this.context, this.adRequest.configId, this.frameProvider.mediaExtras.toString(), videoController.requestMode);
        }
        // True means the message was built and handed to the bridge; a failed delivery is only
        // logged.
        return true;
    }

    public void sendClickEvent(View clickedView,  JSONObject clickFields,  JSONObject trackingData,  JSONObject sdkFields,  JSONObject clickableFields,  String clickKey,  JSONObject clickParams,  JSONObject poiData,  boolean clicked,  boolean hasReported) {
        // This key is written twice, at the top level and inside the nested object, both times
        // with whether adsConfig resolves an interface for the slot id.
        String clickedKey = NPStringFog.decode("");
        Preconditions.checkState("");

        try {
            JSONObject message = new JSONObject();
            message.put(NPStringFog.decode(""), this.config);
            message.put(NPStringFog.decode(""), trackingData);
            message.put(NPStringFog.decode(""), clickFields);
            message.put(NPStringFog.decode(""), clickParams);
            message.put(NPStringFog.decode(""), sdkFields);
            message.put(NPStringFog.decode(""), clickableFields);
            message.put(clickedKey, this.adsConfig.resolveInterface(this.slotManager.getSlotId()) != null);
            message.put(NPStringFog.decode(""), poiData);

            // Collects click-specific fields into a nested object, added to the message after all
            // its entries are set.
            JSONObject inputSlots = new JSONObject();
            inputSlots.put(NPStringFog.decode(""), clickKey);
            inputSlots.put(NPStringFog.decode(""), slotManager.getType());
            inputSlots.put(NPStringFog.decode(""), clicked);

            String str = NPStringFog.decode("");
            AdRequestOptions videoSettings = this.videoController.videoSettings;
            inputSlots.put(str, videoSettings != null && videoSettings.autoPlay);
            // True only when the slot list is non-empty and its first entry is non-null.
            inputSlots.put(NPStringFog.decode(""), !this.slotManager.getAll().isEmpty() && this.slotManager.getFirst() != null);
            // Marked only when a video callback was stored and the same config entry is still
            // enabled.
            if (this.clickListener.getListener() != null && this.config.optBoolean(NPStringFog.decode(""), false)) {
                inputSlots.put(NPStringFog.decode(""), true);
            }
            inputSlots.put(NPStringFog.decode(""), this.clock.now());
            // Uses the same two conditions that gate trackVisibility.
            if (this.ready && isConfigEnabled()) {
                inputSlots.put(NPStringFog.decode(""), true);
            }
            if (hasReported) {
                inputSlots.put(NPStringFog.decode(""), true);
            }
            inputSlots.put(clickedKey, this.adsConfig.resolveInterface(this.slotManager.getSlotId()) != null);

            String clickPosition = null;
            try {
                // A missing nested config object is replaced by a fresh empty one, so optString
                // falls back to its default instead of failing. Any exception from resolveUrl
                // leaves the position null.
                JSONObject clickConfig = this.config.optJSONObject(NPStringFog.decode(""));
                String clickSignal = (clickConfig == null ? new JSONObject() : clickConfig).optString(NPStringFog.decode(""));
                clickPosition = this.gestureDetector.getHandler().resolveUrl(this.context, clickSignal, clickedView);
            } catch (Exception e) {
                LogUtil.logErrorWithThrowable(NPStringFog.decode(""), e);
            }
            inputSlots.put(NPStringFog.decode(""), clickPosition);
            ConfigFlag<Boolean> transformEnabled = ConfigFlags.M2;
            if (((Boolean) Config.getStore().getValue(transformEnabled)).booleanValue()) {
                inputSlots.put(NPStringFog.decode(""), true);
            }
            ConfigFlag<Boolean> forcepassEnabled = ConfigFlags.G5;
            // Flags G5 and H5 each add their marker only when FeatureCheck.isEnabled also returns
            // true.
            if (((Boolean) Config.getStore().getValue(forcepassEnabled)).booleanValue() && FeatureCheck.isEnabled()) {
                inputSlots.put(NPStringFog.decode(""), true);
            }
            ConfigFlag<Boolean> viewabilityFocusEnabled = ConfigFlags.H5;
            if (((Boolean) Config.getStore().getValue(viewabilityFocusEnabled)).booleanValue() && FeatureCheck.isEnabled()) {
                inputSlots.put(NPStringFog.decode(""), true);
            }

            message.put(NPStringFog.decode(""), inputSlots);

            JSONObject times = new JSONObject();
            long now = this.clock.now();

            // Elapsed times use one clock reading: downTime 1000, lastTouchTime 1200 and now 1500
            // give 500 and 300.
            times.put(NPStringFog.decode(""), now - this.downTime);
            times.put(NPStringFog.decode(""), now - this.lastTouchTime);
            message.put(NPStringFog.decode(""), times);
            FutureLogger.logFailure(this.bridge.buildRequest(NPStringFog.decode(""), message), NPStringFog.decode(""));
        } catch (JSONException e) {
            LogUtil.logErrorWithThrowable(NPStringFog.decode(""), e);
        }
    }

    @Override
    public boolean isActive() {
        // Active status is exactly the config entry read by isConfigEnabled.
        return isConfigEnabled();
    }

    public boolean isConfigEnabled() {
        return this.config.optBoolean(NPStringFog.decode(""), false);
    }

    @Override
    public void onTouch(View view, MotionEvent event, View touchedView) {
        // Every event updates the mapped point and the last-touch time. Only action 0,
        // ACTION_DOWN, also records the down time and down point.
        this.touchPoint = TrackingDataHelper.mapTouchPoint(event, touchedView);
        this.lastTouchTime = this.clock.now();
        if (event.getAction() == 0) {
            this.downTime = this.lastTouchTime;
            this.downPoint = this.touchPoint;
        }

        // A copy of the event is moved to the mapped coordinates and forwarded, then recycled, so
        // the original event is left unchanged.
        MotionEvent forwarded = MotionEvent.obtain(event);
        forwarded.setLocation(this.touchPoint.x, this.touchPoint.y);
        this.gestureDetector.forwardTouch(forwarded);
        forwarded.recycle();
    }

    public boolean hasFlag(String flag) {
        // Reads a boolean from a nested config object; a missing object or key gives false.
        JSONObject token = this.config.optJSONObject(NPStringFog.decode(""));
        return token != null && token.optBoolean(flag, false);
    }

    @Override
    public void setReady() {
        this.ready = true;
    }

    @Override
    public void handleTouchBundle(Bundle eventData) {
        // Needs a non-null bundle and the nested flag. The float coordinates are cut toward zero
        // by the int cast, so 12.7 becomes 12 and -3.9 becomes -3.
        if (eventData == null) {
            LogUtil.logDebug(NPStringFog.decode(""));
            return;
        }

        if (!hasFlag(NPStringFog.decode(""))) {
            LogUtil.logError(NPStringFog.decode(""));
            return;
        }

        float x = eventData.getFloat(NPStringFog.decode(""));
        float y = eventData.getFloat(NPStringFog.decode(""));
        int type = eventData.getInt(NPStringFog.decode(""));
        this.gestureDetector.getHandler().onTouchPoint((int) x, (int) y, type);
    }
}
