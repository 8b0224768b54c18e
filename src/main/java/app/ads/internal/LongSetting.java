/*
 * Long-valued config flag that reads itself from a Bundle, JSON or SharedPreferences, falling back
 * to its default value whenever the key is absent, and writes to a SharedPreferences editor under
 * its bare name.
 */
package app.ads.internal;

import android.content.SharedPreferences;
import android.os.Bundle;

import obfuse.NPStringFog;

import org.json.JSONObject;

public final class LongSetting extends ConfigFlag<Long> {

    public LongSetting(int key, String tag, Long value) {
        super(1, tag, value, null);
    }

    @Override
    public final Long readFromBundle(Bundle bundle) {
        String name = getName();
        // Bundle keys carry a prefix in front of the setting's name
        String prefix = NPStringFog.decode("");
        Long value;
        // Only the Bundle lookup uses the prefixed key, and when the name is empty the prefix
        // alone is the key. getLong runs only after containsKey succeeds, so a missing key gives
        // the default and not 0.
        if (bundle.containsKey(name.length() != 0 ? prefix.concat(name) : new String(prefix))) {
            String key = getName();
            value = bundle.getLong(key.length() != 0 ? prefix.concat(key) : new String(prefix));
        } else {
            value = getValue();
        }
        return value;
    }

    @Override
    public final void writeToEditor(SharedPreferences.Editor editor, Long value) {
        editor.putLong(getName(), value);
    }

    @Override
    public final Long readFromJson(JSONObject json) {
        return json.optLong(getName(), getValue());
    }

    @Override
    public final Long readFromPrefs(SharedPreferences prefs) {
        return prefs.getLong(getName(), getValue());
    }
}
