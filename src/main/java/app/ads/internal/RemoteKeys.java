package app.ads.internal;

import org.json.JSONObject;

/** The event key that the remote configuration maps an event to for a trigger (the event itself when none). */
public final class RemoteKeys {
    private RemoteKeys() {
    }

    public static String resolveKey(JSONObject config, String eventId, String trigger) {
        JSONObject keys = config == null ? null : config.optJSONObject(trigger);
        return keys == null ? eventId : keys.optString(eventId, eventId);
    }
}
