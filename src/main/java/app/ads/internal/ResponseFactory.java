package app.ads.internal;

import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.AsyncCallable;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * The ad SDK's futures: Guava's {@link Futures} under the names that its callers use (also FutureUtils). A chain
 * step ({@link ResultFunction}) may answer with a value or with a future, which the chain then follows.
 */
public final class ResponseFactory {
    private ResponseFactory() {
    }

    public static <V> ConvertedResponse<V> immediate(V value) {
        return ConvertedResponse.from(Futures.immediateFuture(value));
    }

    public static <V> ConvertedResponse<V> immediateFuture(V value) {
        return immediate(value);
    }

    public static <V> ConvertedResponse<V> completed(V value) {
        return immediate(value);
    }

    public static <V> ConvertedResponse<V> create(V value) {
        return immediate(value);
    }

    public static <V> ConvertedResponse<V> failed(Throwable throwable) {
        return ConvertedResponse.from(Futures.immediateFailedFuture(throwable));
    }

    public static <V> ConvertedResponse<V> immediateFailure(Throwable throwable) {
        return failed(throwable);
    }

    public static <I, O> ConvertedResponse<O> transform(ListenableFuture<I> input, ResultFunction<? super I, ?> function,
                                                        Executor executor) {
        return ConvertedResponse.from(Futures.transformAsync(input, value -> follow(function.apply(value)), executor));
    }

    public static <I, O> ConvertedResponse<O> transformAsync(ListenableFuture<I> input,
                                                             ResultFunction<? super I, ?> function, Executor executor) {
        return transform(input, function, executor);
    }

    public static <I, O> ConvertedResponse<O> chain(ListenableFuture<I> input, ResultFunction<? super I, ?> function,
                                                    Executor executor) {
        return transform(input, function, executor);
    }

    /** Recovers from a failure of the given type with the function's answer. */
    public static <V, X extends Throwable> ConvertedResponse<V> catching(ListenableFuture<? extends V> input,
                                                                          Class<X> type,
                                                                          ResultFunction<? super X, ?> function,
                                                                          Executor executor) {
        return ConvertedResponse.from(Futures.catchingAsync(input, type, failure -> follow(function.apply(failure)),
                executor));
    }

    public static <V> ConvertedResponse<V> chainFallback(ListenableFuture<? extends V> input,
                                                         ResultFunction<? super Throwable, ?> function,
                                                         Executor executor) {
        return catching(input, Throwable.class, function, executor);
    }

    public static <V> void addCallback(ListenableFuture<V> future, FutureCallback<? super V> callback,
                                       Executor executor) {
        Futures.addCallback(future, callback, executor);
    }

    /** Fails with a TimeoutException (and cancels the input) when the input is not done in time. */
    public static <V> ConvertedResponse<V> withTimeout(ListenableFuture<V> input, long time, TimeUnit unit,
                                                       ScheduledExecutorService scheduler) {
        return ScheduledTimeoutFuture.create(ConvertedResponse.from(input), time, unit, scheduler);
    }

    public static <V> ConvertedResponse<V> submit(Callable<V> task, Executor executor) {
        return ConvertedResponse.from(Futures.submit(task, executor));
    }

    public static <V> ConvertedResponse<List<V>> allOf(Iterable<? extends ListenableFuture<? extends V>> futures) {
        return ConvertedResponse.from(Futures.allAsList(futures));
    }

    /** Combines futures that must all succeed. */
    public static Combiner combine(ListenableFuture<?>... futures) {
        return new Combiner(Futures.whenAllSucceed(futures));
    }

    /** Combines futures whatever their outcome. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Combiner whenAllComplete(Iterable<? extends ListenableFuture> futures) {
        return new Combiner(Futures.whenAllComplete((Iterable) futures));
    }

    /** Guava's combiner whose results are the SDK's futures. */
    public static final class Combiner {
        private final Futures.FutureCombiner<?> combiner;

        Combiner(Futures.FutureCombiner<?> combiner) {
            this.combiner = combiner;
        }

        public <C> ConvertedResponse<C> call(Callable<C> combine, Executor executor) {
            return ConvertedResponse.from(combiner.call(combine, executor));
        }

        public <C> ConvertedResponse<C> callAsync(AsyncCallable<C> combine, Executor executor) {
            return ConvertedResponse.from(combiner.callAsync(combine, executor));
        }
    }

    public static <V> V getDone(Future<V> future) throws ExecutionException {
        return Futures.getDone(future);
    }

    public static <V> V getCompletedValue(Future<V> future) throws ExecutionException {
        return getDone(future);
    }

    public static <V> ConvertedResponse<V> unwrap(ListenableFuture<V> future) {
        return ConvertedResponse.from(future);
    }

    @SuppressWarnings("unchecked")
    private static <O> ListenableFuture<O> follow(Object answer) {
        return answer instanceof ListenableFuture ? (ListenableFuture<O>) answer : Futures.immediateFuture((O) answer);
    }
}
