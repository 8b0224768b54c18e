package app.ads.internal;

import com.google.common.util.concurrent.ForwardingListeningExecutorService;
import com.google.common.util.concurrent.ListeningExecutorService;
import com.google.common.util.concurrent.MoreExecutors;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;

/** The ad SDK's executor: Guava's {@link ListeningExecutorService}, whose tasks give {@link ConvertedResponse}s. */
public interface TaskExecutor2 extends ListeningExecutorService {
    @Override
    <T> ConvertedResponse<T> submit(Callable<T> task);

    default <T> ConvertedResponse<T> runAsync(Callable<T> task) {
        return submit(task);
    }

    static TaskExecutor2 of(ExecutorService executor) {
        return new Listening(MoreExecutors.listeningDecorator(executor));
    }

    final class Listening extends ForwardingListeningExecutorService implements TaskExecutor2 {
        private final ListeningExecutorService delegate;

        Listening(ListeningExecutorService delegate) {
            this.delegate = delegate;
        }

        @Override
        protected ListeningExecutorService delegate() {
            return delegate;
        }

        @Override
        public <T> ConvertedResponse<T> submit(Callable<T> task) {
            return ConvertedResponse.from(delegate.submit(task));
        }
    }
}
