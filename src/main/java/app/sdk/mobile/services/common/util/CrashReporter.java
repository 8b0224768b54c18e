package app.sdk.mobile.services.common.util;

import android.content.Context;

import ads.webview.AppUtils;

/** Reports a crash of the SDK's code in the app: to the SDK's exception reporter. */
public final class CrashReporter {
    private CrashReporter() {
    }

    public static void report(Context context, Throwable throwable) {
        AppUtils.getErrorReporter().report(throwable, "crash in " + context.getPackageName());
    }
}
