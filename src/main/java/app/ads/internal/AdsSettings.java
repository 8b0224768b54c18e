package app.ads.internal;

import android.content.Context;

/** {@link AdSettingsUtil} under the name the full-screen loader calls. */
public final class AdsSettings {
    private AdsSettings() {
    }

    public static void applyTestMode(Context context, boolean isTestRequest) {
        AdSettingsUtil.apply(context, isTestRequest);
    }
}
