package app.ads.internal;

import android.content.Context;

/** The package that the SDK runs in: the app's. */
public final class PackageNames {
    private PackageNames() {
    }

    public static String resolvePackageName(Context context) {
        return context.getPackageName();
    }
}
