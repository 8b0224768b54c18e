/*
 * Serializes a SignalRequest into a JSON object that holds a one-element array of per-request
 * signals. The element is an empty object when the request has no mutable signals; otherwise
 * getInternalSignal gathers app and device values from the ViewSignalInfo provider, the request's
 * timestamp and visibility, power and screen state, and the geometry stored in MutableSignals,
 * each rectangle as a nested object of top, bottom, left and right. Obstruction rectangles and
 * extra info are added only when a config flag or the request's data calls for them.
 */
package app.ads.internal;

import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.os.PowerManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import java.util.List;

import ads.webview.AppUtils;
import app.ads.api.common.util.ScreenUtils;
import obfuse.NPStringFog;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class DeviceSignalsSerializer implements Serializer<SignalRequest> {

    public final PowerManager powerManager;
    public final Context context;
    public final ViewSignalInfo signalProvider;

    public DeviceSignalsSerializer(Context context, ViewSignalInfo signalProvider) {
        this.context = context;
        this.signalProvider = signalProvider;
        // The PowerManager is looked up once at construction and reused on each toJson call to
        // report whether the screen is on.
        powerManager = (PowerManager) context.getSystemService(NPStringFog.decode(""));
    }

    @Override
    public final JSONObject toJson(SignalRequest result) throws JSONException {
        JSONArray adRequestList = new JSONArray();
        JSONObject deviceSignal = new JSONObject();

        MutableSignals mutableSignals = result.mutableSignals;
        JSONObject internalSignal = mutableSignals == null ?
                // Without mutable signals an empty object is sent
                new JSONObject() :
                getInternalSignal(result, mutableSignals);

        // The array always gets exactly one element, so its key is present even when the request
        // carries no mutable signals.
        adRequestList.put(internalSignal);
        deviceSignal.put(NPStringFog.decode(""), adRequestList);

        return deviceSignal;
    }

    private JSONObject getInternalSignal(SignalRequest result,
                                         MutableSignals mutableSignals) throws JSONException {
        // Serialization stops with JSONException when the provider has no device info, so toJson
        // returns nothing for such a request.
        if (this.signalProvider.getDeviceInfo() == null) {
            throw new JSONException(NPStringFog.decode(""));
        }

        boolean limitAdTracking = mutableSignals.limitAdTracking;
        JSONObject internalSignal = new JSONObject();
        // Each put returns the same object, so the chain fills internalSignal in place; two
        // entries are written as constant false, and the screen state uses isInteractive on API 20
        // and later, falling back to isScreenOn on older releases.
        internalSignal.put(NPStringFog.decode(""), this.signalProvider.getAppId())
                .put(NPStringFog.decode(""), this.signalProvider.getDeviceInfo())
                .put(NPStringFog.decode(""), result.timestamp)
                .put(NPStringFog.decode(""), this.signalProvider.getVersionName())
                .put(NPStringFog.decode(""), this.signalProvider.getSessionId())
                .put(NPStringFog.decode(""), false)
                .put(NPStringFog.decode(""), false)
                .put(NPStringFog.decode(""), (boolean)result.visible)
                .put(NPStringFog.decode(""), this.signalProvider.isTestMode())
                .put(NPStringFog.decode(""),
                        Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH ?
                                this.powerManager.isInteractive() :
                                this.powerManager.isScreenOn())
                .put(NPStringFog.decode(""), AppUtils.getSettings().isEnabled())
                .put(NPStringFog.decode(""), AppUtils.getSettings().getLevel())
                .put(NPStringFog.decode(""),  ScreenUtils.getScale(context.getApplicationContext()));

        final Rect windowVisibleDisplayFrame = new Rect();
        final Display display = ((WindowManager) context.getSystemService(NPStringFog.decode("")))
                .getDefaultDisplay();
        windowVisibleDisplayFrame.right = display.getWidth();
        windowVisibleDisplayFrame.bottom = display.getHeight();

        // The display density from the resources is written as the last entry of the geometry
        // chain below.
        final DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();

        // Each MutableSignals rectangle becomes its own nested edge object; the visible and
        // global-visible rectangles are each followed by the boolean that tells whether that
        // rectangle was obtained.
        internalSignal.put(NPStringFog.decode(""), mutableSignals.visibility)
                .put(NPStringFog.decode(""), limitAdTracking)
                .put(NPStringFog.decode(""),
                        new JSONObject().put(NPStringFog.decode(""), mutableSignals.globalRect.top)
                                .put(NPStringFog.decode(""), mutableSignals.globalRect.bottom)
                                .put(NPStringFog.decode(""), mutableSignals.globalRect.left)
                                .put(NPStringFog.decode(""), mutableSignals.globalRect.right))
                .put(NPStringFog.decode(""),
                        new JSONObject().put(NPStringFog.decode(""), mutableSignals.localRect.top)
                                .put(NPStringFog.decode(""), mutableSignals.localRect.bottom)
                                .put(NPStringFog.decode(""), mutableSignals.localRect.left)
                                .put(NPStringFog.decode(""), mutableSignals.localRect.right))
                .put(NPStringFog.decode(""),
                        new JSONObject().put(NPStringFog.decode(""), mutableSignals.visibleRect.top)
                                .put(NPStringFog.decode(""), mutableSignals.visibleRect.bottom)
                                .put(NPStringFog.decode(""), mutableSignals.visibleRect.left)
                                .put(NPStringFog.decode(""), mutableSignals.visibleRect.right))
                .put(NPStringFog.decode(""), mutableSignals.hasVisibleRect)
                .put(NPStringFog.decode(""),
                        new JSONObject().put(NPStringFog.decode(""), mutableSignals.globalVisibleRect.top)
                                .put(NPStringFog.decode(""), mutableSignals.globalVisibleRect.bottom)
                                .put(NPStringFog.decode(""), mutableSignals.globalVisibleRect.left)
                                .put(NPStringFog.decode(""), mutableSignals.globalVisibleRect.right))
                .put(NPStringFog.decode(""), mutableSignals.hasGlobalVisibleRect)
                .put(NPStringFog.decode(""),
                        new JSONObject().put(NPStringFog.decode(""), mutableSignals.hitRect.top)
                                .put(NPStringFog.decode(""), mutableSignals.hitRect.bottom)
                                .put(NPStringFog.decode(""), mutableSignals.hitRect.left)
                                .put(NPStringFog.decode(""), mutableSignals.hitRect.right))
                .put(NPStringFog.decode(""), displayMetrics.density);

        internalSignal.put(NPStringFog.decode(""), result.included);
        // Obstruction rectangles are written only when the REPORT_RECTS flag is on; a null list
        // then still writes the key, with an empty array. For example, two obstructions give a
        // two-element array of edge objects.
        if (Config.getInstance().get(ConfigFlags.REPORT_RECTS)) {
            JSONArray rectsJson = new JSONArray();
            final List<Rect> rects = mutableSignals.obstructionRects;
            if (rects != null) {
                for (final Rect rect : rects) {
                    rectsJson.put(
                            new JSONObject().put(NPStringFog.decode(""), rect.top)
                                    .put(NPStringFog.decode(""), rect.bottom)
                                    .put(NPStringFog.decode(""), rect.left)
                                    .put(NPStringFog.decode(""), rect.right));
                }
            }
            internalSignal.put(NPStringFog.decode(""), rectsJson);
        }
        // TextUtils.isEmpty treats both null and an empty string as absent, so either one leaves
        // this key out.
        if (!TextUtils.isEmpty(result.extraInfo)) {
            internalSignal.put(NPStringFog.decode(""),
                               "");
        }
        return internalSignal;
    }
}
