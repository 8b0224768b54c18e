package app.ads.internal;

import android.util.JsonReader;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;

import ads.webview.helper.JsonUtil;

/** The details of a signal response entry, as the server sent them. */
public final class SignalDetails {
    public final JSONObject json;

    public SignalDetails(JsonReader reader) throws IOException {
        JSONObject read;
        try {
            read = JsonUtil.readJsonObject(reader);
        } catch (JSONException e) {
            throw new IOException(e);
        }
        this.json = read;
    }
}
