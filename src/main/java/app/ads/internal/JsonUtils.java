package app.ads.internal;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The strings of a JSON array member; empty when there is none. */
public final class JsonUtils {
    private JsonUtils() {
    }

    public static List<String> getStringList(JSONObject json, String name) {
        JSONArray array = json.optJSONArray(name);
        if (array == null) {
            return Collections.emptyList();
        }
        List<String> items = new ArrayList<>(array.length());
        for (int i = 0; i < array.length(); i++) {
            items.add(array.optString(i));
        }
        return Collections.unmodifiableList(items);
    }
}
