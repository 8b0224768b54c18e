package app.internal.base;

import android.app.PendingIntent;
import android.os.Build;

/** The flag that a PendingIntent of the library adds: immutable where the platform has it. */
public final class PendingIntentFlags {
    public static final int extraFlags = Build.VERSION.SDK_INT >= 23 ? PendingIntent.FLAG_IMMUTABLE : 0;

    private PendingIntentFlags() {
    }
}
