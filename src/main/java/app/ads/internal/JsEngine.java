package app.ads.internal;

import org.json.JSONObject;

/** The SDK's script engine as it is sent requests: a named message with its JSON. */
public interface JsEngine {
    void postMessage(String message, JSONObject data);
}
