package app.sdk.mobile.services.common.packages;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import app.availability.wrappers.ContextChecks;

/** The package manager of a context, with whether the app runs restricted (an instant app). */
public final class PackageHelper {
    private final Context context;

    private PackageHelper(Context context) {
        this.context = context;
    }

    public static PackageHelper of(Context context) {
        return new PackageHelper(context);
    }

    public ApplicationInfo getApplicationInfo(String packageName, int flags) throws PackageManager.NameNotFoundException {
        return context.getPackageManager().getApplicationInfo(packageName, flags);
    }

    public int checkPermission(String permission, String packageName) {
        return context.getPackageManager().checkPermission(permission, packageName);
    }

    public boolean isRestrictedMode() {
        return ContextChecks.isRestricted(context);
    }
}
