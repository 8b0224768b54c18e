package app.ads.internal;

import org.json.JSONObject;

/** The app information of an ad configuration, as the server sent it. */
public final class AppInfo {
    public final JSONObject json;

    public AppInfo(JSONObject json) {
        this.json = json;
    }

    /** The viewability resources that the ad names (its verification scripts' content). */
    public String getValue() {
        return json.optString("content");
    }

    /** 1 for a video ad, whose viewability counts from its media. */
    public int getType() {
        return json.optInt("type");
    }
}
