package app.ads.internal;

import org.json.JSONException;
import org.json.JSONObject;

/** Writes one value of a request's JSON signals. */
public final class JsonBuilder {
    public void put(JSONObject signals, String name, Object value) {
        try {
            signals.put(name, value);
        } catch (JSONException e) {
            LogUtil.logWarn("signal " + name + " left out: " + e.getMessage());
        }
    }
}
