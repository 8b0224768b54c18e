package app.ads.internal;

import com.google.common.util.concurrent.ListenableFuture;

/** A future that its owner completes: with a value, a failure, or the outcome of another future. */
public final class TaskFuture<V> extends AbstractPendingFuture<V> {
    @Override
    public boolean set(V value) {
        return super.set(value);
    }

    @Override
    public boolean setFuture(ListenableFuture<? extends V> future) {
        return super.setFuture(future);
    }
}
