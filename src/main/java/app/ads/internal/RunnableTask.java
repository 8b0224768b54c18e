package app.ads.internal;

/**
 * A task that computes a result once, unless its future is already done, and hands the result or the failure on
 * (Guava's InterruptibleTask).
 */
public abstract class RunnableTask implements Runnable {
    @Override
    public final void run() {
        if (isCompleted()) {
            return;
        }
        Object result = null;
        Throwable error = null;
        try {
            result = computeFuture();
        } catch (Throwable t) {
            error = t;
        }
        onResult(result, error);
    }

    public abstract Object computeFuture() throws Exception;

    public abstract String describe();

    public abstract boolean isCompleted();

    public abstract void onResult(Object result, Throwable throwable);

    @Override
    public String toString() {
        return describe();
    }
}
