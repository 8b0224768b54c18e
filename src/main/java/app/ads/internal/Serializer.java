package app.ads.internal;

import org.json.JSONException;
import org.json.JSONObject;

/** Turns a value into the JSON that the script engine is sent. */
public interface Serializer<T> {
    JSONObject toJson(T value) throws JSONException;
}
