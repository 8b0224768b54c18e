/*
 * Reads values from shared preferences inside a task submitted to the executor and returns them as
 * a BundleFiller. Two strings come from one named preferences file, each only when its own config
 * flag is on. A Bundle is filled from the default preferences only when a third flag is on. The
 * caller gets the executor's response rather than the values themselves.
 */
package app.ads.internal;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;

import ads.webview.AppUtils;

import static obfuse.NPStringFog.decode;

public final class SharedPrefsBundleProvider implements AsyncSignalSource<BundleFiller> {
    public final Context context;
    public final TaskExecutor2 executor;

    public SharedPrefsBundleProvider(Context context, TaskExecutor2 executor) {
        this.context = context;
        this.executor = executor;
    }

    @Override
    public final ConvertedResponse<BundleFiller> collectSignals() {
        return executor.submit(() -> {
            AppUtils.ensureInitialized();
            Context ctx = context;
            boolean flagEnabled = Config.getInstance().get(ConfigFlags.PREF_FLAG_A);
            String prefsName = decode("");
            SharedPreferences prefs = null;

            // Mode 0 is Context.MODE_PRIVATE. A disabled flag and a missing key both give the
            // empty string, so callers can't tell them apart.
            String value_a = flagEnabled
                    ? ctx.getSharedPreferences(prefsName, 0)
                    .getString(decode(""), "")
                    : "";

            boolean flagB = Config.getInstance().get(ConfigFlags.PREF_FLAG_B);
            String value_b = flagB
                    ? context.getSharedPreferences(prefsName, 0)
                    .getString(decode(""), "")
                    : "";

            AppUtils.ensureInitialized();
            boolean defaultPrefsEnabled = Config.getInstance().get(ConfigFlags.DEFAULT_PREFS_FLAG);
            Bundle bundle = null;

            // With this flag off the bundle stays null, and BundleFiller receives null rather than
            // an empty Bundle.
            if (defaultPrefsEnabled) {
                prefs = PreferenceManager.getDefaultSharedPreferences(context);
                bundle = new Bundle();

                String strKey = decode("");
                if (prefs.contains(strKey)) {
                    bundle.putBoolean(strKey, prefs.getBoolean(strKey, false));
                }

                String[] obf_keys = new String[]{
                        decode(""), "", decode(""), ""};

                // Only keys present in the file are copied, each as a string. Absent keys leave no
                // entry in the bundle.
                for (String key : obf_keys) {
                    if (prefs.contains(key)) {
                        bundle.putString(key, prefs.getString(key, null));
                    }
                }
            }

            return new BundleFiller(value_a, value_b, bundle, null);
        });
    }
}
