package app.cast.media;

import app.availability.util.JsonUtils;

import org.json.JSONException;
import org.json.JSONObject;

/** The metadata of a media item: texts and times (ms) by key. */
public final class l_2 {
    private final JSONObject values;

    public l_2(JSONObject values) {
        this.values = values;
    }

    public void putString(String key, String value) {
        put(key, value);
    }

    public String getString(String key) {
        return values.optString(key, null);
    }

    /** Whether the metadata holds the key. */
    public boolean V(String key) {
        return values.has(key);
    }

    /** The time under the key, in ms (0 when absent). */
    public long a0(String key) {
        return values.optLong(key);
    }

    public JSONObject toJson() {
        return values;
    }

    private void put(String key, Object value) {
        try {
            values.put(key, value);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof l_2 && JsonUtils.isEquivalent(values, ((l_2) o).values);
    }

    @Override
    public int hashCode() {
        return values.length();
    }
}
