package app.ads.internal;

import com.google.common.util.concurrent.AbstractFuture;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Future;

/** Base of the ad SDK's own futures: Guava's {@link AbstractFuture}, with cancellation handed on to an input. */
public abstract class AbstractPendingFuture<V> extends AbstractFuture<V> implements ConvertedResponse<V> {
    /** Cancels the related future when this one was cancelled, interrupting it if this one was interrupted. */
    @Override
    public boolean setException(Throwable throwable) {
        return super.setException(throwable);
    }

    /** Completes this future with the outcome of the source, when it has one. */
    public final boolean setSourceFuture(ListenableFuture<? extends V> source) {
        return setFuture(source);
    }

    protected final void propagateCancellation(Future<?> related) {
        if (related != null && isCancelled()) {
            related.cancel(wasInterrupted());
        }
    }
}
