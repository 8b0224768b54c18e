package app.ads.internal;

import org.json.JSONException;
import org.json.JSONObject;

/** The signal program's answer about an ad's view (a JSON object): its size, its visible area and its hierarchy. */
public final class ViewMetricsResult {
    public final long width;
    public final long height;
    public final long visibleArea;
    public final String hierarchy;

    public ViewMetricsResult(String result) {
        try {
            JSONObject json = new JSONObject(result);
            width = json.getLong("width");
            height = json.getLong("height");
            visibleArea = json.getLong("visibleArea");
            hierarchy = json.optString("hierarchy");
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
