package app.availability.device;

import android.content.Context;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.view.accessibility.AccessibilityManager;

import app.availability.util.DeviceTypes;

/** What kind of device this is and which of its settings are on. */
public final class DeviceChecks {
    private DeviceChecks() {
    }

    /** A TV (leanback). */
    public static boolean isSpecialDevice(Context context) {
        return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_LEANBACK);
    }

    /** A watch. */
    public static boolean isCompactDevice(Context context) {
        return DeviceTypes.isCompactDevice(context);
    }

    public static boolean isAccessibilityEnabled(Context context) {
        AccessibilityManager manager = context.getSystemService(AccessibilityManager.class);
        return manager != null && manager.isEnabled();
    }

    public static boolean isLocationEnabled(Context context) {
        LocationManager manager = context.getSystemService(LocationManager.class);
        return manager != null && manager.isLocationEnabled();
    }
}
