package app.ads.internal;

import org.json.JSONException;
import org.json.JSONObject;

/** An adapter's status as the saved-ads store lists it: name, version, ready (1) or not (0), description, latency. */
public final class AdapterStatusEntry {
    private final String name;
    private final String version;
    private final int ready;
    private final String description;
    private final int latency;

    public AdapterStatusEntry(String name, String version, int ready, String description, int latency) {
        this.name = name;
        this.version = version;
        this.ready = ready;
        this.description = description;
        this.latency = latency;
    }

    public JSONObject toJson() throws JSONException {
        return new JSONObject().put("name", name).put("version", version).put("ready", ready)
                .put("description", description).put("latency", latency);
    }
}
