package app.ads.internal;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/** A running full-screen load: its future, given up after the load timeout; its outcome goes to the callback. */
public final class LoadTask {
    static final long TIMEOUT_SECONDS = 60;

    private final TaskExecutor2 executor;
    private final ConvertedResponse<AdResponseData> future;

    public LoadTask(TaskExecutor2 executor, ScheduledExecutorService scheduler, ConvertedResponse<AdResponseData> future) {
        this.executor = executor;
        this.future = ResponseFactory.withTimeout(future, TIMEOUT_SECONDS, TimeUnit.SECONDS, scheduler);
    }

    public boolean isRunning() {
        return !future.isDone();
    }

    public void start(TaskCallback<? super AdResponseData> callback) {
        ResponseFactory.addCallback(future, callback, executor);
    }
}
