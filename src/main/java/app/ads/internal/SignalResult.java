package app.ads.internal;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;

/**
 * The signals of a request: its sources gather their parts in the background, then each part is written into the
 * target. A source that fails, or gives no part, leaves its part out.
 */
public final class SignalResult<T> {
    private final Executor executor;
    private final Collection<? extends AsyncSignalSource<?>> sources;

    public SignalResult(Executor executor, Collection<? extends AsyncSignalSource<?>> sources) {
        this.executor = executor;
        this.sources = sources;
    }

    @SuppressWarnings("unchecked")
    public ConvertedResponse<T> collect(T target) {
        List<ListenableFuture<?>> parts = new ArrayList<>();
        for (AsyncSignalSource<?> source : sources) {
            try {
                parts.add(source.produce());
            } catch (RuntimeException e) {
                parts.add(ResponseFactory.failed(e));
            }
        }
        return ResponseFactory.whenAllComplete(parts).call(() -> {
            for (ListenableFuture<?> part : parts) {
                try {
                    Object consumer = ResponseFactory.getDone(part);
                    if (consumer instanceof BundleConsumer) {
                        ((BundleConsumer<T>) consumer).accept(target);
                    }
                } catch (ExecutionException | RuntimeException e) {
                    LogUtil.logWarn("a signal left out: " + (e instanceof ExecutionException ? e.getCause() : e));
                }
            }
            return target;
        }, executor);
    }
}
