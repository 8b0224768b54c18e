package app.ads.internal;

import org.json.JSONObject;

/** The video settings of an ad configuration, as the server sent them. */
public final class VideoConfig {
    public final JSONObject json;

    VideoConfig(JSONObject json) {
        this.json = json;
    }

    public static VideoConfig fromJson(JSONObject json) {
        return json == null ? null : new VideoConfig(json);
    }
}
