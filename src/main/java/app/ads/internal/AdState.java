package app.ads.internal;

import org.json.JSONObject;

/** The state of an ad configuration, as the server sent it. */
public final class AdState {
    public final JSONObject json;

    AdState(JSONObject json) {
        this.json = json;
    }

    public static AdState parseFromJson(JSONObject json) {
        return json == null ? null : new AdState(json);
    }
}
