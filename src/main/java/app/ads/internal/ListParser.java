package app.ads.internal;

import org.json.JSONObject;

import java.util.List;

/** The strings of a JSON array member. */
public final class ListParser {
    private ListParser() {
    }

    public static List<String> parseStringList(JSONObject json, String name) {
        return JsonUtils.getStringList(json, name);
    }
}
