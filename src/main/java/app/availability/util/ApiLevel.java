package app.availability.util;

import android.os.Build;

/** Whether the platform has notification channels (Android 8, Oreo). */
public final class ApiLevel {
    private ApiLevel() {
    }

    public static boolean isAtLeastOreo() {
        return Build.VERSION.SDK_INT >= 26;
    }
}
