package app.analytics.internal;

import android.content.Context;
import android.text.TextUtils;

/** String resources of the app by name, from its own resource package or from the one that the caller names. */
public final class ScopeHelper {
    public static String getString(Context context, String name, String packageName) {
        return ResourceUtils.getStringByName(name, context.getResources(),
                TextUtils.isEmpty(packageName) ? ResourceUtils.getResourcePackageName2(context) : packageName);
    }

    public static String readResource(Context context, String name, String packageName) {
        return getString(context, name, packageName);
    }

    public static String readDefaultResource(Context context, String name) {
        return getString(context, name, null);
    }

    public static String getResourceString(Context context, String name) {
        return getString(context, name, null);
    }

    public static String getResourceString(Context context, String name, String packageName) {
        return getString(context, name, packageName);
    }
}
