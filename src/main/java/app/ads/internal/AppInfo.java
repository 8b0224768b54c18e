package app.ads.internal;

import org.json.JSONObject;

/** The app information of an ad configuration, as the server sent it. */
public final class AppInfo {
    public final JSONObject json;

    public AppInfo(JSONObject json) {
        this.json = json;
    }
}
