package app.availability.util;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;

/** Deep equality of JSON values: objects by their keys and values, arrays element by element, numbers by value. */
public final class JsonUtils {
    private JsonUtils() {
    }

    public static boolean isEquivalent(Object a, Object b) {
        if (a == null && b == null) {
            return true;
        }
        if (a == null || b == null) {
            return false;
        }
        try {
            if (a instanceof JSONObject && b instanceof JSONObject) {
                JSONObject first = (JSONObject) a;
                JSONObject second = (JSONObject) b;
                if (first.length() != second.length()) {
                    return false;
                }
                for (Iterator<String> keys = first.keys(); keys.hasNext(); ) {
                    String key = keys.next();
                    if (!second.has(key) || !isEquivalent(first.get(key), second.get(key))) {
                        return false;
                    }
                }
                return true;
            }
            if (a instanceof JSONArray && b instanceof JSONArray) {
                JSONArray first = (JSONArray) a;
                JSONArray second = (JSONArray) b;
                if (first.length() != second.length()) {
                    return false;
                }
                for (int i = 0; i < first.length(); i++) {
                    if (!isEquivalent(first.get(i), second.get(i))) {
                        return false;
                    }
                }
                return true;
            }
        } catch (JSONException e) {
            return false;
        }
        if (a instanceof Number && b instanceof Number) {
            return ((Number) a).doubleValue() == ((Number) b).doubleValue();
        }
        return a.equals(b);
    }
}
