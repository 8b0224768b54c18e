package app.ads.internal;

import android.content.Context;
import android.content.SharedPreferences;

/** The shared preferences that hold the ad SDK's stored server config. */
public final class PrefsProvider {
    static final String NAME = "app_ads_flags";

    private PrefsProvider() {
    }

    public static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }
}
