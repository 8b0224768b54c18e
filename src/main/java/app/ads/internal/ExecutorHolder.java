package app.ads.internal;

import android.os.Handler;
import android.os.Looper;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.AbstractExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

/**
 * The ad SDK's two executors: a pool of background threads ({@link #executor}, also backgroundExecutor and EXECUTOR)
 * and the main thread ({@link #DEFAULT}, also defaultExecutor and callbackExecutor), where views and web views are
 * touched.
 */
public final class ExecutorHolder {
    public static final TaskExecutor2 executor = TaskExecutor2.of(Executors.newCachedThreadPool(
            new NamedThreadFactory2(null)));
    public static final TaskExecutor2 backgroundExecutor = executor;
    public static final TaskExecutor2 EXECUTOR = executor;

    public static final TaskExecutor2 DEFAULT = TaskExecutor2.of(new MainThreadExecutor());
    public static final TaskExecutor2 defaultExecutor = DEFAULT;
    public static final TaskExecutor2 callbackExecutor = DEFAULT;

    private ExecutorHolder() {
    }

    /** Posts each task to the main looper; it never shuts down. */
    static final class MainThreadExecutor extends AbstractExecutorService {
        private final Handler handler = new Handler(Looper.getMainLooper());

        @Override
        public void execute(Runnable command) {
            handler.post(command);
        }

        @Override
        public void shutdown() {
        }

        @Override
        public List<Runnable> shutdownNow() {
            return Collections.emptyList();
        }

        @Override
        public boolean isShutdown() {
            return false;
        }

        @Override
        public boolean isTerminated() {
            return false;
        }

        @Override
        public boolean awaitTermination(long timeout, TimeUnit unit) {
            return false;
        }
    }
}
