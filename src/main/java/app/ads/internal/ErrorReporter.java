/*
 * Turns a Throwable into a fixed fallback string. It first sends the error to the crash reporter
 * when the error-reporting experiment flag is on. The class holds no state, so the shared INSTANCE
 * is enough.
 */
package app.ads.internal;

import ads.webview.AppUtils;

import obfuse.NPStringFog;

public final class ErrorReporter implements ResultFunction {
    public static final ResultFunction INSTANCE = new ErrorReporter();

    @Override
    public final Object apply(Object obj) {
        // The argument must be a Throwable, or this cast throws ClassCastException.
        Throwable th = (Throwable) obj;
        Callback<AdWebView> callback =
                CallbackRegistry.DEFAULT;
        if (ExperimentFlags.reportErrorsFlag.get().booleanValue()) {
            AppUtils.getCrashReporter().report(th, NPStringFog.decode(""));
        }
        return NPStringFog.decode("");
    }
}
