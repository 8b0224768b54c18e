/*
 * Runnable that delivers one stored value to one consumer when run. It catches any Throwable, so a
 * failing consumer is reported and logged instead of propagating into the thread or executor that
 * ran it.
 */
package app.ads.internal;

import ads.webview.AppUtils;
import app.ads.internal.LogUtil;

import obfuse.NPStringFog;

public final class DeferredCallbackRunner implements Runnable {
    public final ValueConsumer target;
    public final Object value;

    public DeferredCallbackRunner(ValueConsumer target, Object value) {
        super();
        this.target = target;
        this.value = value;
    }

    @Override
    public final void run() {
        ValueConsumer target = this.target;
        Object value = this.value;
        try {
            target.accept(value);
        } catch (Throwable th) {
            AppUtils.getErrorReporter().report(th, NPStringFog.decode(""));
            LogUtil.logDebugWithThrowable(NPStringFog.decode(""), th);
        }
    }
}
