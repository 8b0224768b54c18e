package app.analytics.internal;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;

/** Whether the app declares the analytics receiver, without which the app's own service cannot be woken. */
public final class SupportChecker {
    public static boolean isSupported(Context context) {
        try {
            return context.getPackageManager().getReceiverInfo(new ComponentName(context, AnalyticsReceiver.class), 0).enabled;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
