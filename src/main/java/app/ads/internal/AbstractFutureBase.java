package app.ads.internal;

import java.util.Collections;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * State of a future combined from several inputs (Guava's AggregateFutureState): how many inputs are still running, and
 * the failures seen so far, so that each is logged once.
 */
public abstract class AbstractFutureBase<V> extends AbstractPendingFuture<V> {
    private final AtomicInteger remaining;
    private volatile Set<Throwable> seenExceptions;

    public AbstractFutureBase(int remainingFutures) {
        this.remaining = new AtomicInteger(remainingFutures);
    }

    /** The failures seen so far; the first call starts the set with those of this future itself. */
    public final Set<Throwable> getSeenExceptions() {
        Set<Throwable> seen = seenExceptions;
        if (seen == null) {
            seen = Collections.newSetFromMap(new ConcurrentHashMap<>());
            addInitialExceptions(seen);
            synchronized (this) {
                if (seenExceptions == null) {
                    seenExceptions = seen;
                }
                seen = seenExceptions;
            }
        }
        return seen;
    }

    public final void clearSeenExceptions() {
        seenExceptions = null;
    }

    public final int decrementRemaining() {
        return remaining.decrementAndGet();
    }

    /** This future's failure, when it has failed. */
    public final Throwable getFailure() {
        return tryInternalFastPathGetFailure();
    }

    public abstract void addInitialExceptions(Set<Throwable> seen);

    /** Once this future is done: release the inputs (and cancel them when this one was cancelled). */
    public abstract void cancelPending();

    @Override
    protected final void afterDone() {
        cancelPending();
    }
}
