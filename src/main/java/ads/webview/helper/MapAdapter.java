package ads.webview.helper;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

/** A map as a JSON object. */
public final class MapAdapter implements ValueAdapter<Map<String, ?>> {
    @Override
    public JSONObject toJson(Map<String, ?> value) throws JSONException {
        JSONObject json = new JSONObject();
        for (Map.Entry<String, ?> entry : value.entrySet()) {
            json.put(entry.getKey(), entry.getValue());
        }
        return json;
    }
}
