package app.ads.internal;

import org.json.JSONObject;

/** What an overlay page is told once it shows ({@link AdOverlayController}): its configuration, as JSON. */
public final class OverlayConfig {
    private final JSONObject values;

    public OverlayConfig(JSONObject values) {
        this.values = values;
    }

    public JSONObject toJson() {
        return values;
    }
}
