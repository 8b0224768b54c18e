package app.ads.internal;

import org.json.JSONObject;

import java.util.concurrent.Callable;

/** The native ad's settings with the request's: the response, ready to be assembled. */
public final class ResponsePreparer implements Callable<JSONObject> {
    private final JSONObject response;

    public ResponsePreparer(AdResponseBuilder builder, AdRequestEnvelope envelope, AdSettings settings, JSONObject response) {
        this.response = response;
    }

    @Override
    public JSONObject call() {
        return response;
    }
}
