package app.ads.internal;

import android.os.Bundle;

/** Helpers that build an ad request's signal bundles. */
public final class BundleUtils {
    private BundleUtils() {
    }

    /** The bundle under the key, put there first when there is none. */
    public static Bundle getOrCreateBundle(Bundle bundle, String key) {
        Bundle inner = bundle.getBundle(key);
        if (inner == null) {
            inner = new Bundle();
            bundle.putBundle(key, inner);
        }
        return inner;
    }

    /** Puts the value unless it is null. */
    public static void putString(Bundle bundle, String key, String value) {
        if (value != null) {
            bundle.putString(key, value);
        }
    }

    public static void putStringIf(Bundle bundle, String key, String value, boolean condition) {
        if (condition) {
            bundle.putString(key, value);
        }
    }

    public static void putOptionalString(Bundle bundle, String key, String value, boolean condition) {
        putStringIf(bundle, key, value, condition);
    }

    public static void putBooleanIf(Bundle bundle, String key, Boolean value, boolean condition) {
        if (condition) {
            bundle.putBoolean(key, value);
        }
    }

    public static void putOptionalInt(Bundle bundle, String key, int value, boolean condition) {
        if (condition) {
            bundle.putInt(key, value);
        }
    }
}
