/*
 * Boolean config flag that reads its value from a Bundle, from JSON or from SharedPreferences, and
 * writes it to a preferences editor. Each read falls back to the flag's default from getValue when
 * its key is absent. The JSON and preferences paths key by the bare flag name, while the Bundle
 * path adds a prefix.
 */
package app.ads.internal;

import android.content.SharedPreferences;
import android.os.Bundle;

import obfuse.NPStringFog;

import org.json.JSONObject;

public final class BooleanFlagValue extends ConfigFlag {
    public BooleanFlagValue(int i, String str, Boolean bool) {
        super(i, str, bool, null);
    }

    @Override
    public final Object readFromBundle(Bundle bundle) {
        String name = getName();
        String decode = NPStringFog.decode("");
        // The Bundle key is a decoded prefix followed by the flag name, unlike the JSON and
        // preferences readers, which use the name alone.
        String concat = name.length() != 0 ? decode.concat(name) : new String(decode);
        if (bundle.containsKey(concat)) {
            String name2 = getName();
            String concat2 = name2.length() != 0 ? decode.concat(name2) : new String(decode);
            return Boolean.valueOf(bundle.getBoolean(concat2));
        }
        return (Boolean) getValue();
    }

    @Override
    public final void writeToEditor(SharedPreferences.Editor editor, Object obj) {
        // The value must be a Boolean: another type throws ClassCastException, and null throws
        // NullPointerException on unboxing.
        editor.putBoolean(getName(), ((Boolean) obj).booleanValue());
    }

    @Override
    public final Object readFromJson(JSONObject jSONObject) {
        return Boolean.valueOf(jSONObject.optBoolean(getName(), ((Boolean) getValue()).booleanValue()));
    }

    @Override
    public final Object readFromPrefs(SharedPreferences sharedPreferences) {
        return Boolean.valueOf(sharedPreferences.getBoolean(getName(), ((Boolean) getValue()).booleanValue()));
    }
}
