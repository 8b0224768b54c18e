package app.sdk.core.util;

import app.ads.internal.LogUtil;

/** The SDK's log of failures. */
public final class SdkLogger {
    private SdkLogger() {
    }

    public static void error(String message, Throwable throwable) {
        LogUtil.logErrorWithThrowable(message, throwable);
    }
}
