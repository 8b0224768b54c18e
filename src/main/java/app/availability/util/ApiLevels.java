package app.availability.util;

import android.os.Build;

public final class ApiLevels {
    private ApiLevels() {
    }

    /** Watches are supported from API 20. */
    public static boolean hasCompactSupport() {
        return Build.VERSION.SDK_INT >= 20;
    }

    public static boolean hasNotificationChannels() {
        return Build.VERSION.SDK_INT >= 26;
    }

    public static boolean isAtLeastApi16() {
        return Build.VERSION.SDK_INT >= 16;
    }

    public static boolean isAtLeastApi18() {
        return Build.VERSION.SDK_INT >= 18;
    }

    public static boolean isAtLeastApi26() {
        return Build.VERSION.SDK_INT >= 26;
    }

    /** From API 30 the network type needs the phone-state permission. */
    public static boolean restrictsNetworkType() {
        return Build.VERSION.SDK_INT >= 30;
    }

    public static boolean isNewPlatform() {
        return restrictsNetworkType();
    }

    /** From API 23 the keyguard tells whether the device is secured. */
    public static boolean supportsSecureCheck() {
        return Build.VERSION.SDK_INT >= 23;
    }
}
