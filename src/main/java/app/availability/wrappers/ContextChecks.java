package app.availability.wrappers;

import android.content.Context;
import android.os.Build;

public final class ContextChecks {
    private ContextChecks() {
    }

    /** An instant app may post no resolution. */
    public static boolean isRestricted(Context context) {
        return Build.VERSION.SDK_INT >= 26 && context.getPackageManager().isInstantApp();
    }
}
