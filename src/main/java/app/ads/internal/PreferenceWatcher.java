/*
 * Applies one shared-preference string to the SDK's settings and reacts again whenever that key
 * changes. register subscribes and then processes the current value at once. Each change that is
 * non-empty and differs from lastValue sets a preference flag, may delete a database and may
 * notify callback, with each action gated by its own Config flag.
 */
package app.ads.internal;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import ads.webview.helper.SharedSettings;

import obfuse.NPStringFog;

/**
 * Watches a shared preference and applies its value whenever it changes.
 */
public final class PreferenceWatcher implements SharedPreferences.OnSharedPreferenceChangeListener {
    public final ChangeNotifier callback;
    public final Context context;
    public final SharedSettings settingsSink;
    public final SharedPreferences preferences;

    /**
     * Starts at a fixed string, so the first non-empty value that differs from it is applied.
     */
    public String lastValue = NPStringFog.decode("");

    public PreferenceWatcher(
            final Context context,
            final SharedSettings settingsSink,
            final ChangeNotifier callback) {
        this.preferences = PreferenceManager.getDefaultSharedPreferences(context);
        this.settingsSink = settingsSink;
        this.context = context;
        this.callback = callback;
    }

    public final void register() {
        preferences.registerOnSharedPreferenceChangeListener(this);
        // A change for the watched key is simulated here, so the stored value takes effect without
        // waiting for an edit.
        onSharedPreferenceChanged(preferences, NPStringFog.decode(""));
    }

    @Override
    public final void onSharedPreferenceChanged(final SharedPreferences preferences, final String key) {
        // The listener fires for every key in the default preferences, so all other keys are
        // ignored.
        if (!NPStringFog.decode("").equals(key)) {
            return;
        }

        String children = preferences.getString(NPStringFog.decode(""), NPStringFog.decode(""));
        // An empty value returns before lastValue is updated, so an empty value never counts as a
        // change.
        if (children.isEmpty()) {
            return;
        }
        // Only the first character matters: a value starting with '1' gives direct = false, and
        // one starting with any other character, such as '0', gives true.
        final boolean direct = (children.charAt(0) != '1');
        // Skips values identical to the last one applied, so repeated writes of the same value
        // have no effect.
        if (lastValue.equals(children)) {
            return;
        }

        lastValue = children;
        if (Config.instance().getValue(ConfigFlags.applyPreference)) {
            settingsSink.setPreferenceFlag(direct);
            // The database is deleted only when both flags are on, direct is true and a context is
            // present.
            if (Config.instance().getValue(ConfigFlags.deleteDatabaseOnChange) && direct && context != null) {
                context.deleteDatabase(NPStringFog.decode(""));
            }
        }
        if (Config.instance().getValue(ConfigFlags.notifyOnChange)) {
            callback.notifyChanged();
        }
    }
}
