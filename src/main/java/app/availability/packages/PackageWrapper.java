package app.availability.packages;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;

/** The package manager of a context, asked by package name. */
public final class PackageWrapper {
    private final PackageManager packageManager;

    private PackageWrapper(Context context) {
        this.packageManager = context.getPackageManager();
    }

    public static PackageWrapper of(Context context) {
        return new PackageWrapper(context);
    }

    public static PackageWrapper forContext(Context context) {
        return of(context);
    }

    public static PackageWrapper getInstance(Context context) {
        return of(context);
    }

    public PackageInfo getPackageInfo(String packageName, int flags) throws PackageManager.NameNotFoundException {
        return packageManager.getPackageInfo(packageName, flags);
    }

    public CharSequence getApplicationLabel(String packageName) throws PackageManager.NameNotFoundException {
        return packageManager.getApplicationLabel(packageManager.getApplicationInfo(packageName, 0));
    }

    public IconInfo getIconInfo(String packageName) throws PackageManager.NameNotFoundException {
        ApplicationInfo info = packageManager.getApplicationInfo(packageName, 0);
        return new IconInfo(packageManager.getApplicationLabel(info), packageManager.getApplicationIcon(info));
    }

    /** An app's label and icon. */
    public static final class IconInfo {
        public final CharSequence label;
        public final Drawable icon;

        IconInfo(CharSequence label, Drawable icon) {
            this.label = label;
            this.icon = icon;
        }
    }
}
