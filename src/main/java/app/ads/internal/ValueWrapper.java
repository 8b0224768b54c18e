package app.ads.internal;

import org.json.JSONObject;

/** A JSON object that the JSON writer writes as it is. */
public final class ValueWrapper {
    public final JSONObject data;

    public ValueWrapper(JSONObject data) {
        this.data = data;
    }
}
