package app.ads.internal;

import android.content.SharedPreferences;
import android.os.Bundle;

import org.json.JSONObject;

/** A string flag. */
public final class StringFlagValue extends ConfigFlag<String> {
    public StringFlagValue(int id, String name, String value) {
        super(id, name, value, null);
    }

    @Override
    public String readFromBundle(Bundle bundle) {
        return bundle.getString(getName(), getValue());
    }

    @Override
    public void writeToEditor(SharedPreferences.Editor editor, String value) {
        editor.putString(getName(), value);
    }

    @Override
    public String readFromJson(JSONObject json) {
        return json.optString(getName(), getValue());
    }

    @Override
    public String readFromPrefs(SharedPreferences prefs) {
        return prefs.getString(getName(), getValue());
    }
}
