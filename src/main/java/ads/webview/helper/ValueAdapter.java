package ads.webview.helper;

import org.json.JSONException;
import org.json.JSONObject;

/** Turns a value of type T into JSON. */
public interface ValueAdapter<T> {
    JSONObject toJson(T value) throws JSONException;
}
