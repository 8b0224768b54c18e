/*
 * Chains a transformation onto an input future: when run, it reads the input's completed result,
 * applies the function through applyTransform, and hands the output to onSourceReady, which
 * subtypes use to store it. The input future and the function sit in mutable fields that are
 * cleared as work progresses, so run and pendingToString copy them into locals first, and run
 * treats a null field as already handled. Cancellation flows both ways: a cancelled input makes
 * this future adopt it, and afterDone propagates this future's completion back to the input.
 */
package app.ads.internal;

import android.os.RemoteException;

import java.io.IOException;
import java.util.Objects;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;

import obfuse.NPStringFog;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;
import org.json.JSONException;

/**
 * Future that, once its input future completes, transforms the input's result with a function
 * and passes the outcome to {@link #setResult}.
 */
public abstract class AbstractTransformFuture<I, O, F, T> extends AbstractPendingFuture<O>
        implements Runnable {

    public static final int UNSET = 0;

    /**
     * Both arguments are required, so a null input or function fails here with
     * NullPointerException instead of later inside run.
     */
    public AbstractTransformFuture(ConvertedResponse<? extends I> inputFuture, F function) {
        this.inputFuture = Objects.requireNonNull(inputFuture);
        this.function = Objects.requireNonNull(function);
    }

    @NullableDecl
    public ConvertedResponse<? extends I> inputFuture;

    @NullableDecl
    public F function;

    @Override
    public final String pendingToString() {
        // Fields are read once into locals because run and afterDone may set them to null while
        // this string is being built.
        ConvertedResponse<? extends I> localInputFuture = inputFuture;
        F localFunction = function;
        String superString = super.pendingToString();
        String resultString;
        if (localInputFuture != null) {
            resultString = NPStringFog.decode("") + localInputFuture + NPStringFog.decode("");
        } else {
            resultString = NPStringFog.decode("");
        }
        if (localFunction != null) {
            return resultString + NPStringFog.decode("") + localFunction + NPStringFog.decode("");
        } else if (superString != null) {
            return resultString + superString;
        }
        return null;
    }

    @Override
    public final void afterDone() {
        // Any kind of completion, cancellation included, is passed on to the input future; both
        // fields are then dropped so the finished future holds no reference to the input or the
        // function.
        propagateCancellation(inputFuture);

        inputFuture = null;
        function = null;
    }

    @Override
    public final void run() {
        ConvertedResponse<? extends I> localInputFuture = inputFuture;
        F localFunction = function;
        // The non-short-circuit | evaluates all three checks; a null field means run already
        // started or the future already completed, so a repeated call does nothing.
        if (isCancelled() | (localInputFuture == null) | (localFunction == null)) {
            return;
        }

        // Clearing the input before reading it marks the transform as started, so a second run
        // returns at the guard above.
        this.inputFuture = null;
        if (localInputFuture.isCancelled()) {
            // A cancelled input is adopted through setFuture, so this future ends cancelled as
            // well and getDone is never called on it.
            setFuture((ConvertedResponse<O>) localInputFuture);
            return;
        }

        I sourceResult;
        try {
            sourceResult = ResponseFactory.getDone(localInputFuture);
        } catch (CancellationException e) {
            // Cancel this future and return.
            cancel(false);
            return;
        } catch (ExecutionException e) {
            // The input's failure is unwrapped, so this future fails with the original cause and
            // not the ExecutionException wrapper.
            setException(e.getCause());
            return;
        } catch (RuntimeException e) {
            setException(e);
            return;
        } catch (Error e) {
            setException(e);
            return;
        }

        T result;
        try {
            result = applyTransform(localFunction, sourceResult);
        } catch (Throwable t) {
            // The finally block releases the function even if setException itself throws.
            try {
                setException(t);
            } finally {
                function = null;
            }
            return;
        }

        function = null;

        onSourceReady(result);
    }

    /**
     * Template method for subtypes, to transform the result using the function.
     */
    @NullableDecl
    public abstract T applyTransform(F function, @NullableDecl I result) throws Exception;

    /**
     * Template method for subtypes, to set the transformed result.
     */
    public abstract void onSourceReady(@NullableDecl T result);
}
