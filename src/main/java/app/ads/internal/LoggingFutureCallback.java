package app.ads.internal;

import ads.webview.helper.DebugLog;

import obfuse.NPStringFog;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

public final class LoggingFutureCallback
implements TaskCallback {
    public LoggingFutureCallback(TaskSource taskSource) {
    }

    @Override
    public final void onError(Throwable throwable) {
        DebugLog.log(NPStringFog.decode(""));
    }

    @Override
    public final void onSuccess(@NullableDecl Object object) {
        Void result = (Void) object;
        DebugLog.log(NPStringFog.decode(""));
    }
}
