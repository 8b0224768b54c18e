/*
 * Base for a future that waits on a collection of input futures and builds one output from them.
 * init registers either one listener per input, each given its index, when all inputs must
 * succeed, or one listener shared by all inputs otherwise. decrementAndMaybeComplete counts the
 * inputs down and, at zero, feeds each non-cancelled value to combineOne by index, then calls
 * combineAll and releases the inputs. Input failures pass through handleException, and cancelling
 * this future cancels every input still held.
 */
package app.ads.internal;

import java.util.Iterator;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.logging.Level;
import java.util.logging.Logger;

import obfuse.NPStringFog;
import util.collect.ImmutableCollection;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

/**
 * Base for a future whose result is combined from several input futures.
 */
public abstract class CombinedFuture<InputT, OutputT> extends AbstractFutureBase<OutputT>
{
    public static final Logger logger = Logger.getLogger(CombinedFuture.class.getName());

    /**
     * When true, handleException tries to set an input's failure as this future's failure, and
     * init gives each input its own indexed listener.
     */
    public final boolean allMustSucceed;
    /**
     * Consulted only when allMustSucceed is false: it decides whether the shared listener is given
     * the inputs, so their values get collected.
     */
    public final boolean collectsValues;

    /* Nulled out by releaseFutures once the inputs are no longer needed. */
    public @NullableDecl ImmutableCollection<? extends ConvertedResponse<? extends InputT>> futures;

    public CombinedFuture(
        ImmutableCollection<? extends ConvertedResponse<? extends InputT>> aFutures,
        boolean allMustSucceedEnabled,
        boolean collectsValuesEnabled)
    {
        super(aFutures.size());

        futures = aFutures;
        allMustSucceed = allMustSucceedEnabled;
        collectsValues = collectsValuesEnabled;
    }

    public static void decrementAndMaybeComplete(CombinedFuture combined, ImmutableCollection inputs)
    {
        // A negative count means more completions were reported than there were inputs, which is
        // treated as an illegal state; only the call that brings the count to exactly 0 runs the
        // combine.
        int remaining = combined.decrementRemaining();
        if (remaining < 0)
        {
            throw new IllegalStateException(NPStringFog.decode(""));
        }
        if (remaining == 0)
        {
            // inputs is null when the shared listener was built without values, in which case only
            // combineAll runs.
            if (inputs != null)
            {
                Iterator iterator = inputs.itemIterator();
                int index = 0;
                while (iterator.hasNext())
                {
                    Future future = (Future) iterator.next();
                    // Cancelled inputs are skipped, but index still advances, so each value keeps
                    // the position of its input in the collection.
                    if (!future.isCancelled())
                    {
                        combined.collectOneFuture(index, future);
                    }
                    index++;
                }
            }
            // Order matters here: seen exceptions are cleared before combineAll, and the inputs
            // are released only after it, with state 2 rather than the 1 used on cancellation.
            combined.clearSeenExceptions();
            combined.combineAll();
            combined.releaseFutures(2);
        }
    }



    /**
     * Logs at SEVERE, choosing one of two messages by whether the throwable is an Error.
     */
    public static void logError(Throwable throwable)
    {
        String message = true != throwable instanceof Error
            ? NPStringFog.decode("")
            : NPStringFog.decode("");
        logger.logp(Level.SEVERE, NPStringFog.decode(""), "log", message, throwable);
    }


    public final void collectOneFuture(int index, Future<? extends InputT> future)
    {
        try
        {
            // An ExecutionException is unwrapped so handleException sees the input's own cause;
            // any other throwable is passed on unchanged.
            combineOne(index, ResponseFactory.getCompletedValue(future));
        }
        catch (ExecutionException e)
        {
            handleException(e.getCause());
        }
        catch (Throwable throwable)
        {
            handleException(throwable);
        }
    }


    /**
     * Walks the cause chain, adding each throwable to seen, and returns false at the first one
     * already present. Example: for chain A to B with B already seen, A is added and the result is
     * false.
     */
    public static boolean addUniqueCauses(Set<Throwable> seen, Throwable t)
    {
        while (t != null)
        {
            if (!seen.add(t))
            {
                return false;
            }
            t = t.getCause();
        }
        return true;
    }


    @Override
    public final void cancelPending()
    {
        // A snapshot is taken first, because releaseFutures nulls the field and the inputs still
        // have to be cancelled.
        ImmutableCollection<? extends ConvertedResponse<? extends InputT>> localFutures = futures;
        releaseFutures(1);

        // Once this future is cancelled, pass the cancellation on to the inputs.
        if (localFutures != null & isCancelled())
        {
            // Each input is cancelled with the same interrupt choice this future was cancelled
            // with.
            boolean interrupt = wasInterrupted();
            Iterator<? extends Future<?>> iterator = localFutures.itemIterator();
            while (iterator.hasNext())
            {
                iterator.next().cancel(interrupt);
            }
        }
    }

    @Override
    public final String pendingToString()
    {
        ImmutableCollection<? extends ConvertedResponse<? extends InputT>> localFutures = futures;
        if (localFutures != null)
        {
            // While the inputs are still held, the description lists them; after release it falls
            // back to the base text.
            return NPStringFog.decode("").concat(String.valueOf(localFutures));
        }
        return super.pendingToString();
    }

    /**
     * Registers listeners on the input futures, or combines at once when there are none.
     */
    public final void init()
    {
        // With no inputs, no listener would ever fire, so the result is combined at once.
        if (futures.isEmpty())
        {
            combineAll();
            return;
        }
        if (allMustSucceed)
        {
            Iterator localIterator = futures.itemIterator();
            for (int index = 0; localIterator.hasNext(); index++) {
                ConvertedResponse localFuture = (ConvertedResponse) localIterator.next();
                localFuture.addListener(new SingleFutureListener(this, localFuture, index), DirectExecutor.INSTANCE);
            }
        }
        else
        {
            // A single listener is shared by all inputs; it gets the inputs only when values are
            // collected, and null otherwise.
            final ImmutableCollection localImmutableFutureList = collectsValues ? futures : null;
            AllFuturesListener listener = new AllFuturesListener(this, localImmutableFutureList);
            Iterator localIterator = futures.itemIterator();
            while (localIterator.hasNext())
            {
                ((ConvertedResponse)localIterator.next()).addListener(listener, DirectExecutor.INSTANCE);
            }
        }
    }

    public final void handleException(Throwable throwable)
    {
        Objects.requireNonNull(throwable);
        // When all must succeed and this future is already done, the throwable is logged only if
        // none of its cause chain was seen before, so one failure reported by several inputs is
        // logged once.
        if (allMustSucceed && !setException(throwable))
        {
            Set<Throwable> localSet = getSeenExceptions();
            if (addUniqueCauses(localSet, throwable))
            {
                logError(throwable);
                return;
            }
        }
        // This is reached when the exception was set, was a repeat, or inputs may fail
        // independently; here only Errors are logged.
        if ((throwable instanceof Error))
        {
            logError(throwable);
        }
    }

    @Override
    public final void addInitialExceptions(Set<Throwable> set)
    {
        Objects.requireNonNull(set);

        // A cancelled future has no failure to add; otherwise its failure's cause chain seeds the
        // set.
        if ((!isCancelled()))
        {
            addUniqueCauses(set, getFailure());
        }
    }

    /**
     * Drops the reference to the input futures.
     */
    public void releaseFutures(int state)
    {
        // The state value is not read here; with the field cleared, pendingToString and
        // cancelPending skip the inputs.
        futures = null;
    }

    /**
     * Receives the value of the input future at the given index.
     */
    public abstract void combineOne(int index, @NullableDecl InputT value);

    /**
     * Called once all inputs are done to produce the combined result.
     */
    public abstract void combineAll();

    public static void handleFuture(CombinedFuture combined, int i, Future future)
    {
        combined.collectOneFuture(i, future);
    }

    /**
     * Clears the held inputs and returns null.
     */
    public static ImmutableCollection clearFutures(CombinedFuture combined, ImmutableCollection b)
    {
        combined.futures = null;
        return null;
    }
}
