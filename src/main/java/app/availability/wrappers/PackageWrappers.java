package app.availability.wrappers;

import android.content.Context;
import android.content.pm.PackageManager;

/** The package manager of a context. */
public final class PackageWrappers {
    private PackageWrappers() {
    }

    public static PackageManager forContext(Context context) {
        return context.getPackageManager();
    }

    public static PackageManager of(Context context) {
        return forContext(context);
    }
}
