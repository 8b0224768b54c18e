package app.ads.internal;

import android.content.Context;

/** Whether the app's last request was a test request: the ad server then answers with a test ad. */
public final class AdSettingsUtil {
    private static volatile boolean testMode;

    private AdSettingsUtil() {
    }

    public static void apply(Context context, boolean isTestRequest) {
        testMode = isTestRequest;
    }

    public static boolean isTestMode() {
        return testMode;
    }
}
