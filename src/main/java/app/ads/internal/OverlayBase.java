package app.ads.internal;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The base of the handlers that answer an ad's page about its view (its popup, its screen, its dialogs): each answer is
 * an event of the handler's action to the page, a JSON object whose {@code type} tells what it reports.
 */
public class OverlayBase {
    private final AdView adView;
    private final String action;

    public OverlayBase(AdView adView, String action) {
        this.adView = adView;
        this.action = action;
    }

    private void event(String type, Object... pairs) {
        JSONObject json = new JSONObject();
        try {
            json.put("type", type);
            for (int i = 0; i + 1 < pairs.length; i += 2) {
                json.put((String) pairs[i], pairs[i + 1]);
            }
        } catch (JSONException e) {
            LogUtil.logErrorWithThrowable("the ad's event could not be written", e);
            return;
        }
        adView.sendEvent(action, json);
    }

    public final void send(String state) {
        event("state", "state", state);
    }

    public final void reportStateChanged(String state) {
        send(state);
    }

    public final void reportError(String message) {
        event("error", "message", message, "action", action);
    }

    public final void notifyError(String message) {
        reportError(message);
    }

    public final void sendMetrics(int width, int height, int maxWidth, int maxHeight, float density, int rotation) {
        event("screen", "width", width, "height", height, "max_width", maxWidth, "max_height", maxHeight,
                "density", (double) density, "rotation", rotation);
    }

    public final void notifyScreenInfo(int width, int height, int maxWidth, int maxHeight, float density, int rotation) {
        sendMetrics(width, height, maxWidth, maxHeight, density, rotation);
    }

    public final void notifyPosition(int x, int y, int width, int height) {
        event("position", "x", x, "y", y, "width", width, "height", height);
    }

    public final void reportSizeChanged(int x, int y, int width, int height) {
        event("size", "x", x, "y", y, "width", width, "height", height);
    }

    public final void notifyVersion(String version) {
        event("version", "version", version);
    }
}
