/*
 * Immutable pair of a flag and a text read from a JSON object; parseFromJson never fails on
 * missing keys and uses false and an empty string as defaults.
 */
package app.ads.internal;

import obfuse.NPStringFog;

import org.json.JSONObject;

public final class FlaggedText {
    public final boolean enabled;
    public final String text;

    public FlaggedText(boolean z, String str) {
        this.enabled = z;
        this.text = str;
    }

    public static FlaggedText parseFromJson(JSONObject jSONObject) {
        return new FlaggedText(jSONObject.optBoolean(NPStringFog.decode(""), false), jSONObject.optString(NPStringFog.decode(""), ""));
    }
}
