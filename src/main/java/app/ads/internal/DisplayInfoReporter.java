/*
 * Measures the screen, the activity's visible content area and the ad view, converts them to dips
 * and reports them through the notify methods, along with a JSON capability event and the view's
 * version name. handle does the full pass: it refreshes display metrics, density and rotation,
 * derives screen and visible sizes, probes intents through the IntentChecker and sends the event.
 * It ends by calling updateDimensions with the view's on-screen position. updateDimensions keeps
 * the content size from the last handle for a full-size ad and remeasures otherwise.
 */
package app.ads.internal;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import java.util.Map;

import ads.webview.AppUtils;

import ads.webview.helper.WebViewHelper;

import obfuse.NPStringFog;

import org.json.JSONException;
import org.json.JSONObject;

public final class DisplayInfoReporter extends OverlayBase implements Callback {
    public DisplayMetrics displayMetrics;
    public final Context context;
    public float density;
    public final IntentChecker intentChecker;
    public int rotation;
    /**
     * -1 marks a size that has not been measured yet; handle and updateDimensions overwrite these
     * fields.
     */
    public int screenWidth = -1;
    public int screenHeight = -1;
    public int visibleWidth = -1;
    public int visibleHeight = -1;
    public int contentWidth = -1;
    public int contentHeight = -1;
    public final WindowManager windowManager;
    public final AdView webView;

    public DisplayInfoReporter(AdView adView, Context context, IntentChecker intentChecker) {
        super(adView, NPStringFog.decode(""));
        this.webView = adView;
        this.context = context;
        this.intentChecker = intentChecker;
        this.windowManager = (WindowManager) context.getSystemService(NPStringFog.decode(""));
    }

    /**
     * i and i2 are the view's x and y in dips. The y passed to notifyPosition is reduced by
     * topOffset, the first value from WebViewHelper.getContentViewPosition, which is 0 when the
     * context is not an Activity.
     */
    public final void updateDimensions(int i, int i2) {
        boolean isActivity = this.context instanceof Activity;
        int adjustedHeight = 0;
        int topOffset;
        if (isActivity) {
            AppUtils.getAdUtil();
            topOffset = WebViewHelper.getContentViewPosition((Activity) this.context)[0];
        } else {
            topOffset = 0;
        }
        // A full-size ad keeps the content size that handle set to the screen size; any other ad
        // takes the view's current width and height in pixels.
        if (this.webView.getAdSize() == null || !this.webView.getAdSize().isFullSize()) {
            int contentViewWidth = this.webView.getWidth();
            int contentViewHeight = this.webView.getHeight();
            ConfigFlag<Boolean> flag = ConfigFlags.FALLBACK_TO_AD_SIZE;
            // With FALLBACK_TO_AD_SIZE on, a zero width or height, as before the first layout, is
            // replaced by the ad size's value, or by 0 when there is no ad size. For example, a
            // 0x0 view with a 320x50 ad size reports 320x50 before conversion to dips.
            if (Config.getInstance().getValue(flag).booleanValue()) {
                if (contentViewWidth == 0) {
                    contentViewWidth = this.webView.getAdSize() != null ? this.webView.getAdSize().width : 0;
                }
                if (contentViewHeight == 0) {
                    if (this.webView.getAdSize() != null) {
                        adjustedHeight = this.webView.getAdSize().height;
                    }
                } else {
                    adjustedHeight = contentViewHeight;
                }
            } else {
                adjustedHeight = contentViewHeight;
            }
            this.contentWidth = AdsClientFactory.get().convertToDips(this.context, contentViewWidth);
            this.contentHeight = AdsClientFactory.get().convertToDips(this.context, adjustedHeight);
        }
        notifyPosition(i, i2 - topOffset, this.contentWidth, this.contentHeight);
        // The view client receives the unadjusted position, while notifyPosition above received y
        // minus the top offset.
        this.webView.getViewClient().onPositionChanged(i, i2);
    }

    @Override // app.ads.internal.Callback
    public final void handle(Object obj, Map map) {
        AdView adView = (AdView) obj;
        // A fresh DisplayMetrics on each call makes density and pixel sizes follow the current
        // configuration, for example after a rotation.
        this.displayMetrics = new DisplayMetrics();
        Display defaultDisplay = this.windowManager.getDefaultDisplay();
        defaultDisplay.getMetrics(this.displayMetrics);
        this.density = this.displayMetrics.density;
        this.rotation = defaultDisplay.getRotation();
        AdsClientFactory.get();
        DisplayMetrics displayMetrics2 = this.displayMetrics;
        this.screenWidth = DeviceInfoUtils.pixelsToDips(displayMetrics2, displayMetrics2.widthPixels);
        AdsClientFactory.get();
        DisplayMetrics displayMetrics3 = this.displayMetrics;
        this.screenHeight = DeviceInfoUtils.pixelsToDips(displayMetrics3, displayMetrics3.heightPixels);
        Activity activity = this.webView.getActivity();
        // Without an activity window, the visible area is taken to be the whole screen.
        if (activity != null && activity.getWindow() != null) {
            AppUtils.getAdUtil();
            int[] contentViewSize = WebViewHelper.getContentViewSize(activity);
            AdsClientFactory.get();
            DisplayMetrics displayMetrics4 = this.displayMetrics;
            this.visibleWidth = DeviceInfoUtils.pixelsToDips(displayMetrics4, contentViewSize[0]);
            AdsClientFactory.get();
            DisplayMetrics displayMetrics5 = this.displayMetrics;
            this.visibleHeight = DeviceInfoUtils.pixelsToDips(displayMetrics5, contentViewSize[1]);
        } else {
            this.visibleWidth = this.screenWidth;
            this.visibleHeight = this.screenHeight;
        }
        // A full-size ad fills the screen, so its content size is the screen size. Any other ad is
        // measured with unspecified constraints (spec 0), and updateDimensions later derives its
        // content size.
        if (this.webView.getAdSize() != null && this.webView.getAdSize().isFullSize()) {
            this.contentWidth = this.screenWidth;
            this.contentHeight = this.screenHeight;
        } else {
            this.webView.measure(0, 0);
        }
        notifyScreenInfo(this.screenWidth, this.screenHeight, this.visibleWidth, this.visibleHeight, this.density, this.rotation);
        // The capability flags are set on a ScreenCapabilities object and read back through its
        // static accessors before they go into the JSON event.
        ScreenCapabilities screenCapabilities = new ScreenCapabilities();
        IntentChecker intentChecker2 = this.intentChecker;
        Intent intent = new Intent(NPStringFog.decode(""));
        intent.setData(Uri.parse(NPStringFog.decode("")));
        screenCapabilities.setFirstIntentHandled(intentChecker2.canHandleIntent(intent));
        IntentChecker intentChecker3 = this.intentChecker;
        Intent intent2 = new Intent(NPStringFog.decode(""));
        intent2.setData(Uri.parse(NPStringFog.decode("")));
        screenCapabilities.setSecondIntentHandled(intentChecker3.canHandleIntent(intent2));
        screenCapabilities.setExtraCapability(this.intentChecker.hasExtraCapability());
        screenCapabilities.setBaseCapability(this.intentChecker.hasBaseCapability());
        screenCapabilities.setEnabled(true);
        boolean secondIntent = ScreenCapabilities.isSecondIntentHandled(screenCapabilities);
        boolean firstIntent = ScreenCapabilities.isFirstIntentHandled(screenCapabilities);
        boolean extraCapability = ScreenCapabilities.hasExtraCapability(screenCapabilities);
        boolean baseCapability = ScreenCapabilities.hasBaseCapability(screenCapabilities);
        boolean enabled = ScreenCapabilities.isEnabled(screenCapabilities);
        AdViewBase adViewBase = this.webView;
        // If building the JSON fails, the error is logged and the event is still sent, with a null
        // payload.
        JSONObject jSONObject = null;
        try {
            jSONObject = new JSONObject().put(NPStringFog.decode(""), secondIntent).put(NPStringFog.decode(""), firstIntent).put(NPStringFog.decode(""), extraCapability).put(NPStringFog.decode(""), baseCapability).put(NPStringFog.decode(""), enabled);
        } catch (JSONException e) {
            LogUtil.logErrorWithThrowable(NPStringFog.decode(""), e);
        }
        adViewBase.sendEvent(NPStringFog.decode(""), jSONObject);
        // The position is read in pixels and converted to dips, and updateDimensions then finishes
        // the pass with the position report.
        int[] location = new int[2];
        this.webView.getLocationOnScreen(location);
        int x = location[0];
        int y = location[1];
        updateDimensions(AdsClientFactory.get().convertToDips(this.context, x), AdsClientFactory.get().convertToDips(this.context, y));
        if (LogUtil.isLoggable(2)) {
            LogUtil.logInfo(NPStringFog.decode(""));
        }
        notifyVersion(this.webView.getVersionInfo().versionName);
    }
}
