/*
 * Adds a map of parameters to a JSONObject as one nested JSON value stored under a single key.
 */
package app.ads.internal;

import java.util.Map;

import ads.webview.AppUtils;
import app.ads.internal.LogUtil;

import obfuse.NPStringFog;

import org.json.JSONException;
import org.json.JSONObject;

public final class JsonParamsWriter implements BundleConsumer {

    public final Map<String, Object> values;

    public JsonParamsWriter(Map<String, Object> values) {
        this.values = values;
    }

    @Override
    public final void accept(Object target) {
        JSONObject json = (JSONObject) target;

        try {
            json.put(NPStringFog.decode(""), AppUtils.getDeviceUtils().mapToJson(values));
        } catch (JSONException e) {
            // A put failure is logged and swallowed. The target object is then left without this
            // key, and the caller is not told.
            LogUtil.logError(NPStringFog.decode("") + e.getMessage());
        }
    }
}
