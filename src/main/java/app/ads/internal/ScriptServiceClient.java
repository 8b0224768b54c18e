package app.ads.internal;

import android.content.Context;

import org.json.JSONObject;

/** The app settings' service over the request client that stands in for the script engine's settings function. */
public final class ScriptServiceClient implements ScriptService {
    public final Context context;
    public final RequestClient<JSONObject, JSONObject> function;

    public ScriptServiceClient(Context context, RequestClient<JSONObject, JSONObject> function) {
        this.context = context;
        this.function = function;
    }
}
