package app.config.flags;

import java.util.concurrent.ThreadFactory;

/** The thread of the app-facing wrapper. */
public final class WorkerThreadFactory implements ThreadFactory {
    public final MeasurementService service;

    public WorkerThreadFactory(MeasurementService service) {
        this.service = service;
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        Thread thread = new Thread(runnable, "analytics-wrapper");
        thread.setDaemon(true);
        return thread;
    }
}
