package app.ads.internal;

import com.google.common.util.concurrent.AbstractFuture;

import java.util.concurrent.Future;

/** Base of the ad SDK's own futures: Guava's {@link AbstractFuture}, with cancellation handed on to an input. */
public abstract class AbstractPendingFuture<V> extends AbstractFuture<V> implements ConvertedResponse<V> {
    /** Cancels the related future when this one was cancelled, interrupting it if this one was interrupted. */
    protected final void propagateCancellation(Future<?> related) {
        if (related != null && isCancelled()) {
            related.cancel(wasInterrupted());
        }
    }
}
