package app.ads.internal;

import org.json.JSONObject;

/** An event of an ad response's configuration, with its viewability settings. */
public final class ConfigEntry {
    public final String eventType;
    public final JSONObject settings;

    public ConfigEntry(String eventType, JSONObject settings) {
        this.eventType = eventType;
        this.settings = settings;
    }
}
