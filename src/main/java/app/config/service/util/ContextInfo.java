package app.config.service.util;

import android.content.Context;

/** Where a call to the analytics engine comes from: the calling app's package. */
public final class ContextInfo {
    public static String of(Context context) {
        return context.getPackageName();
    }
}
