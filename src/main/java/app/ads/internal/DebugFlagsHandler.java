/*
 * Applies debug settings carried in a map of string parameters. One reserved entry is read and
 * removed from the map. When configuration allows, it is stored in the debug settings, and it can
 * trigger a database deletion when it turns debugging on. Every remaining entry is then copied
 * into a Bundle, which is forwarded only if debug params are enabled.
 */
package app.ads.internal;

import android.content.Context;
import android.os.Bundle;

import ads.webview.AppUtils;
import ads.webview.helper.DebugSettings;

import java.util.Map;

import obfuse.NPStringFog;

public final class DebugFlagsHandler implements FlagsListener {
    public final DebugSettings settings = AppUtils.settingsProvider().getDebugSettings();
    public final Context context;

    public DebugFlagsHandler(Context context) {
        this.context = context;
    }

    @Override
    public final void handleParams(Map<String, String> params) {
        // An empty map has nothing to apply, so neither the settings nor a bundle are touched.
        if (params.isEmpty()) {
            return;
        }

        // Consume the debug flag if present
        String debugKey = NPStringFog.decode("");
        String debugValue = params.get(debugKey);
        if (debugValue != null) {
            // parseBoolean gives true only for "true" in any letter case; any other text, such as
            // "1" or "yes", gives false.
            boolean debugFlag = Boolean.parseBoolean(debugValue);
            // Removing the key mutates the caller's map and keeps this entry out of the bundle
            // built below.
            params.remove(debugKey);

            ConfigFlag<Boolean> persistDebugFlag = app.ads.internal.ConfigFlags.persistDebugFlag;
            if (Config.instance().get(persistDebugFlag)) {
                settings.setDebugFlag(debugFlag);

                ConfigFlag<Boolean> deleteDbOnDebug = app.ads.internal.ConfigFlags.deleteDatabaseOnDebug;
                // Deletion needs both config flags set and a parsed value of true, so turning
                // debugging off never deletes the database.
                if (Config.instance().get(deleteDbOnDebug) && debugFlag) {
                    context.deleteDatabase(NPStringFog.decode(""));
                }
            }
        }

        Bundle bundle = new Bundle();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            bundle.putString(entry.getKey(), entry.getValue());
        }

        ConfigFlag<Boolean> debugParamsEnabled = app.ads.internal.ConfigFlags.debugParamsEnabled;
        if (Config.instance().get(debugParamsEnabled)) {
            AppUtils.bundleHandler().applyDebugParams(bundle);
        }
    }
}
