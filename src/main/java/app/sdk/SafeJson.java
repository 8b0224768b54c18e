/*
 * Wraps one JSONObject and reads values through its opt lookups, so absent or mistyped keys give
 * defaults instead of throwing JSONException. The no-argument constructor starts from a new empty
 * object. The other constructor keeps the given reference, so outside changes to that object show
 * through.
 */
package app.sdk;

import obfuse.NPStringFog;

import org.json.JSONObject;

/**
 * Thin wrapper around JSONObject
 * Accessors use the opt* lookups, so missing keys yield defaults
 */
public class SafeJson 
{
    public final JSONObject json;
    
    public SafeJson() {
        this.json = new JSONObject();
    }
    
    public SafeJson(JSONObject json) {
        this.json = json;
    }
    
    public boolean hasKey(String key) {
        return json.has(key);
    }
    
    public boolean getBoolean(String key) {
        return json.optBoolean(key);
    }
    
    public boolean getBooleanOr(String key, boolean def) {
        return json.optBoolean(key, def);
    }

    public int getIntOr(String key, int def) {
        return json.optInt(key, def);
    }

    public JSONObject getObject(String key) {
        // Returns null when the key is absent or its value is not a JSON object.
        return json.optJSONObject(key);
    }

    public String getString(String key) {
        return json.optString(key);
    }

    public String getStringOr(String key, String def)  {
        return json.optString(key, def);
    }

    @Override
    public String toString() {
        return NPStringFog.decode("") + json + "";
    }
}
