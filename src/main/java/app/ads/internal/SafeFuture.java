/*
 * Wraps a Guava SettableFuture and passes listener, cancel, get and status calls straight through.
 * setResult and setException return whether the future took the outcome. Guava refuses it when the
 * future is already done or cancelled, and in that case an IllegalStateException is reported
 * through the app services.
 */
package app.ads.internal;

import com.google.common.util.concurrent.SettableFuture;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import ads.webview.AppUtils;

import obfuse.NPStringFog;

public class SafeFuture<T> implements ConvertedResponse<T> {
    public final SettableFuture<T> future = SettableFuture.create();

    /**
     * Returns its argument unchanged, so callers still see false after the report.
     */
    public static final boolean reportIfFailed(boolean success) {
        if (!success) {
            AppUtils.getServices().reportError(new IllegalStateException(NPStringFog.decode("")), NPStringFog.decode(""));
        }
        return success;
    }

    @Override
    public final void addListener(Runnable listener, Executor executor) {
        this.future.addListener(listener, executor);
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        return this.future.cancel(mayInterruptIfRunning);
    }

    @Override
    public final T get() throws InterruptedException, ExecutionException {
        return this.future.get();
    }

    @Override
    public final T get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        return this.future.get(timeout, unit);
    }

    @Override
    public final boolean isCancelled() {
        return this.future.isCancelled();
    }

    @Override
    public final boolean isDone() {
        return this.future.isDone();
    }

    public final boolean setException(Throwable throwable) {
        return reportIfFailed(this.future.setException(throwable));
    }

    public final boolean setResult(T value) {
        return reportIfFailed(this.future.set(value));
    }
}
