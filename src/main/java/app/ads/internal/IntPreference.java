/*
 * An integer ConfigFlag that reads its value from a bundle, a JSON object or shared preferences,
 * and writes it to a preferences editor. Every read falls back to the default given at
 * construction when the source lacks the entry.
 */
package app.ads.internal;

import android.content.SharedPreferences;
import android.os.Bundle;

import obfuse.NPStringFog;

import org.json.JSONObject;

public final class IntPreference extends ConfigFlag {
    public IntPreference(int id, String name, Integer value) {
        super(1, name, value, null);
    }

    @Override
    public final Object readFromBundle(Bundle bundle) {
        Integer num;
        String name = getName();
        String str = NPStringFog.decode("");
        // The bundle key is a fixed prefix followed by the name, unlike the JSON and preference
        // keys, which use the bare name. Both branches of the conditional give the same string, so
        // with an empty name the key is the prefix alone.
        if (bundle.containsKey(name.length() != 0 ? str.concat(name) : new String(str))) {
            String name2 = getName();
            num = Integer.valueOf(bundle.getInt(name2.length() != 0 ? str.concat(name2) : new String(str)));
        } else {
            // When the key is absent, the construction default is returned rather than the 0 that
            // getInt would give.
            num = (Integer) getValue();
        }
        return num;
    }

    @Override
    public final void writeToEditor(SharedPreferences.Editor editor, Object value) {
        // The value must be an Integer; unboxing a null throws NullPointerException.
        editor.putInt(getName(), (Integer) value);
    }

    @Override
    public final Object readFromJson(JSONObject jsonObject) {
        // optInt also returns the default when the entry cannot be read as a number.
        return Integer.valueOf(jsonObject.optInt(getName(), ((Integer) getValue()).intValue()));
    }

    @Override
    public final Object readFromPrefs(SharedPreferences prefs) {
        return Integer.valueOf(prefs.getInt(getName(), ((Integer) getValue()).intValue()));
    }
}
