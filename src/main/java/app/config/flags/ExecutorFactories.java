package app.config.flags;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/** Makes the executors of the libraries: a fixed number of threads over one queue, idle ones ending after a minute. */
public final class ExecutorFactories {
    static final ExecutorFactories INSTANCE = new ExecutorFactories();

    public static ExecutorFactories get() {
        return INSTANCE;
    }

    public final ExecutorService newExecutor(ThreadFactory threadFactory, int threads) {
        ThreadPoolExecutor executor = new ThreadPoolExecutor(threads, threads, 60L, TimeUnit.SECONDS, new LinkedBlockingQueue<>(), threadFactory);
        executor.allowCoreThreadTimeOut(true);
        return executor;
    }
}
