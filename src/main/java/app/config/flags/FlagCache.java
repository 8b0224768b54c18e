package app.config.flags;

import android.content.Context;
import android.provider.Settings;

/** The settings source of flags: the device's global settings, by name. */
public final class FlagCache implements FlagLookup {
    private static FlagCache instance;
    private final Context context;

    private FlagCache(Context context) {
        this.context = context;
    }

    public static synchronized FlagCache getInstance(Context context) {
        if (instance == null || instance.context != context) {
            instance = new FlagCache(context);
        }
        return instance;
    }

    public static void ensureLoaded() {
        FlagTrigger.load();
    }

    public static synchronized void reset() {
        instance = null;
    }

    @Override
    public String lookup(String name) {
        return Settings.Global.getString(context.getContentResolver(), name);
    }
}
