package app.ads.internal;

import com.google.common.util.concurrent.ListenableFuture;

/** The ad SDK's name of Guava's {@link ListenableFuture}. */
public interface ConvertedResponse<V> extends FutureResult<V> {
    /** The future under this name: itself when it has it, else a future that follows it. */
    static <V> ConvertedResponse<V> from(ListenableFuture<V> future) {
        if (future instanceof ConvertedResponse) {
            return (ConvertedResponse<V>) future;
        }
        TaskFuture<V> result = new TaskFuture<>();
        result.setFuture(future);
        return result;
    }
}
