package app.ads.internal;

import org.json.JSONObject;

/** Completes the future of a {@link RequestCorrelator}'s request with the script engine's answer. */
public final class JsResponseCallback implements JsRequestCallback {
    private final SafeFuture<JSONObject> future;

    public JsResponseCallback(RequestCorrelator correlator, SafeFuture<JSONObject> future) {
        this.future = future;
    }

    @Override
    public void onSuccess(JSONObject answer) {
        future.setResult(answer);
    }

    @Override
    public void onFailure(String error) {
        future.setException(new Exception(error));
    }
}
