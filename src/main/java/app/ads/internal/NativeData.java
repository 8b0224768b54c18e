package app.ads.internal;

import android.util.JsonReader;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;

import ads.webview.helper.JsonUtil;

/** The custom-rendering part of an ad configuration: the address to request the ad from, and its timeout. */
public final class NativeData {
    public final String requestUrl;
    public final int requestTimeout;

    public NativeData(JsonReader reader) throws IOException, JSONException {
        JSONObject json = JsonUtil.readJsonObject(reader);
        this.requestUrl = json.optString("url", null);
        this.requestTimeout = json.optInt("timeout", 0);
    }
}
