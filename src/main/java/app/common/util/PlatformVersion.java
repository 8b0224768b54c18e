package app.common.util;

import android.os.Build;

/** Whether the display reports its real metrics (Android 4.2). */
public final class PlatformVersion {
    private PlatformVersion() {
    }

    public static boolean hasRealMetrics() {
        return Build.VERSION.SDK_INT >= 17;
    }
}
