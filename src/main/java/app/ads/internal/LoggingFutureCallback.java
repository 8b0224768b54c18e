/*
 * Logs one fixed message when a task fails and another when it succeeds. The constructor ignores
 * its TaskSource, and the success value is only cast to Void and never used.
 */
package app.ads.internal;

import app.ads.internal.LogUtil;

import obfuse.NPStringFog;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

public final class LoggingFutureCallback
implements TaskCallback {
    public LoggingFutureCallback(TaskSource taskSource) {
    }

    @Override
    public final void onError(Throwable throwable) {
        LogUtil.log(NPStringFog.decode(""));
    }

    @Override
    public final void onSuccess(@NullableDecl Object object) {
        Void result = (Void) object;
        LogUtil.log(NPStringFog.decode(""));
    }
}
