package app.common.util;

import android.os.Build;

/** What the platform's web view supports: a safe JavaScript interface (4.2) and evaluating scripts (4.4). */
public final class PlatformSupport {
    private PlatformSupport() {
    }

    public static boolean supportsFeature() {
        return Build.VERSION.SDK_INT >= 17;
    }

    public static boolean supportsFallback() {
        return Build.VERSION.SDK_INT >= 19;
    }
}
