package app.availability.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

public final class DeviceTypes {
    private DeviceTypes() {
    }

    /** A watch. */
    public static boolean isCompactDevice(Context context) {
        return ApiLevels.hasCompactSupport() && context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_WATCH);
    }

    /** A watch without its own store (before API 24): errors are mended from the paired phone. */
    public static boolean prefersRemoteResolution(Context context) {
        return isCompactDevice(context) && Build.VERSION.SDK_INT < 24;
    }
}
