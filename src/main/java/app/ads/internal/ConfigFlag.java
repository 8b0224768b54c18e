/*
 * Typed configuration flag with an id, a name and a default value, which registers itself with the
 * global config registry as it is constructed. Subclasses read the value from a Bundle, JSON or
 * SharedPreferences and write it to a SharedPreferences editor, and the static factories build the
 * subclass for each value type.
 */
package app.ads.internal;

import android.content.SharedPreferences;
import android.os.Bundle;

import obfuse.NPStringFog;

import org.json.JSONObject;

public abstract class ConfigFlag<T>
{
    public final int id;
    public final String name;
    public final T value;

    public ConfigFlag(int maskId, String key, Object defaultValue, BooleanFlagValue placeholder)
    {
        id = maskId;
        name = key;
        value = (T) defaultValue;
        // Registration happens in the base constructor, so the registry receives the flag before
        // any subclass constructor body runs.
        Config.getRegistry().register(this);
    }



    public static ConfigFlag<String> ofRegistered(int bitmap, String name)
    {
        // The string flag is registered twice, once by its constructor and again here as an extra.
        ConfigFlag<String> registered = ofString(1, NPStringFog.decode(""), null);
        Config.getRegistry().registerExtra(registered);
        return registered;
    }

    public abstract T readFromBundle(Bundle bundle);

    public abstract void writeToEditor(SharedPreferences.Editor editor, T value);

    public abstract T readFromJson(JSONObject json);

    public abstract T readFromPrefs(SharedPreferences pref);

    public final String getName()
    {
        return name;
    }

    public final T getValue()
    {
        return value;
    }

    public final int getId()
    {
        return id;
    }

    /**
     * ofBoolean passes its id through, while the other factories below build their subclass with
     * id 1.
     */
    public static ConfigFlag<Boolean> ofBoolean(int i, String s, Boolean b) {
        return new BooleanFlagValue(i, s, b);
    }

    public static ConfigFlag<Integer> ofInt(int i, String s, int i1) {
        return new IntPreference(1, s, i1);
    }

    public static ConfigFlag<Long> ofLong(int i, String s, long l) {
        return new LongSetting(1, s, l);
    }

    public static ConfigFlag<Float> ofFloat(int i, String s, float v) {
        return new FloatFlagValue(1, s, v);
    }

    public static ConfigFlag<String> ofString(int i, String s, String s1) {
        return new StringFlagValue(1, s, s1);
    }


}
