package app.api.internal;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** The one background thread that the connecting steps run on. */
public final class TaskExecutors {
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "api-client-connect");
        thread.setDaemon(true);
        return thread;
    });

    private TaskExecutors() {
    }

    public static ExecutorService getExecutor() {
        return EXECUTOR;
    }
}
