package app.ads.internal;

import org.json.JSONArray;
import org.json.JSONObject;

/** The media of an ad configuration: its kind and name (the first entry of the server's list). */
public final class MediaInfo2 {
    public final int type;
    public final String name;

    public MediaInfo2(int type, String name) {
        this.type = type;
        this.name = name;
    }

    public static MediaInfo2 fromJson(JSONArray array) {
        JSONObject first = array == null ? null : array.optJSONObject(0);
        return first == null ? null : new MediaInfo2(first.optInt("type"), first.optString("name"));
    }
}
