package app.ads.internal;

import org.json.JSONObject;

/** The end card of a video ad configuration, as the server sent it. */
public final class EndCard {
    public final JSONObject json;

    EndCard(JSONObject json) {
        this.json = json;
    }

    public static EndCard fromJson(JSONObject json) {
        return json == null ? null : new EndCard(json);
    }
}
