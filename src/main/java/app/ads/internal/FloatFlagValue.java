package app.ads.internal;

import android.content.SharedPreferences;
import android.os.Bundle;

import org.json.JSONObject;

/** A float flag. */
public final class FloatFlagValue extends ConfigFlag<Float> {
    public FloatFlagValue(int id, String name, Float value) {
        super(id, name, value, null);
    }

    @Override
    public Float readFromBundle(Bundle bundle) {
        return bundle.containsKey(getName()) ? bundle.getFloat(getName()) : getValue();
    }

    @Override
    public void writeToEditor(SharedPreferences.Editor editor, Float value) {
        editor.putFloat(getName(), value);
    }

    @Override
    public Float readFromJson(JSONObject json) {
        return (float) json.optDouble(getName(), getValue());
    }

    @Override
    public Float readFromPrefs(SharedPreferences prefs) {
        return prefs.getFloat(getName(), getValue());
    }
}
