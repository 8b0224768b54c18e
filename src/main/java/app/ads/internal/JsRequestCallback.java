package app.ads.internal;

import org.json.JSONObject;

/** Hears the script engine's answer to one request of a {@link RequestCorrelator}. */
public interface JsRequestCallback {
    void onSuccess(JSONObject answer);

    void onFailure(String error);
}
