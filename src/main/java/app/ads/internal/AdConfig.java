/*
 * Reads one ad configuration from a JSON object into final fields, then exposes them through
 * getters. Two string values become booleans, a delimited string becomes a tag list, and an
 * integer flag becomes a priority.
 */
package app.ads.internal;

import java.util.Arrays;
import java.util.List;

import obfuse.NPStringFog;

import org.json.JSONObject;

public final class AdConfig {

    public final String id;
    public final String name;
    public final String description;
    public final boolean enabled;
    public final boolean hidden;
    public final String label;
    public final String summary;
    public final List<String> tags;
    public final int priority;
    public final String path;
    public final JSONObject extras;
    public final String category;
    public final String token;

    public AdConfig(JSONObject json) {
        this.id = json.optString(NPStringFog.decode(""));
        this.name = json.optString(NPStringFog.decode(""));
        this.description = json.optString(NPStringFog.decode(""));
        // parseBoolean accepts only two exact strings, so any other text or null gives false.
        this.enabled = parseBoolean(json.optString(NPStringFog.decode("")));
        this.hidden = parseBoolean(json.optString(NPStringFog.decode(""), ""));
        this.label = json.optString(NPStringFog.decode(""));
        this.summary = json.optString(NPStringFog.decode(""));
        String tagString = json.optString(NPStringFog.decode(""));
        // Arrays.asList returns a fixed-size list backed by the split array, so callers of getTags
        // cannot add or remove tags.
        this.tags = (tagString == null) ? null : Arrays.asList(tagString.split(NPStringFog.decode("")));
        // A stored value of exactly 1 maps to priority -2. Any other value, and a missing key
        // (default 0), maps to 1.
        this.priority = (json.optInt(NPStringFog.decode(""), 0) == 1) ? -2 : 1;
        this.path = json.optString(NPStringFog.decode(""));
        // The result of this lookup is discarded and sets no field.
        json.optBoolean(NPStringFog.decode(""));
        JSONObject json2 = json.optJSONObject(NPStringFog.decode(""));
        // extras is never null, because a missing or non-object value becomes a new empty
        // JSONObject.
        this.extras = (json2 == null) ? new JSONObject() : json2;
        this.category = json.optString(NPStringFog.decode(""));
        json.optBoolean(NPStringFog.decode(""));
        this.token = json.optString(NPStringFog.decode(""));
    }

    public static boolean parseBoolean(String s) {
        // The null check runs first, so a null string returns false instead of throwing.
        return s != null && (s.equals(NPStringFog.decode("")) || s.equals(NPStringFog.decode("")));
    }

    public final int getPriority() {
        return priority;
    }

    public final List<String> getTags() {
        return tags;
    }

    public final String getName() {
        return name;
    }

    public final String getDescription() {
        return description;
    }

    public final String getId() {
        return id;
    }

    public final boolean isEnabled() {
        return enabled;
    }

    public final boolean isHidden() {
        return hidden;
    }

    public final JSONObject getExtras() {
        return extras;
    }

    public final String getToken() {
        return token;
    }
}
