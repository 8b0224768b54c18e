package app.ads.internal;

import java.util.concurrent.Future;

/**
 * Hears one input of a combined future whose inputs must all succeed: takes the input's value, or cancels the combined
 * future when the input was cancelled; then counts the input as done.
 */
public final class SingleFutureListener implements Runnable {
    private final CombinedFuture<?, ?> combined;
    private final Future<?> future;
    private final int index;

    public SingleFutureListener(CombinedFuture<?, ?> combined, Future<?> future, int index) {
        this.combined = combined;
        this.future = future;
        this.index = index;
    }

    @Override
    public void run() {
        try {
            if (future.isCancelled()) {
                CombinedFuture.clearFutures(combined, null);
                combined.cancel(false);
            } else {
                CombinedFuture.handleFuture(combined, index, future);
            }
        } finally {
            CombinedFuture.decrementAndMaybeComplete(combined, null);
        }
    }
}
