package app.analytics.internal;

/** Logs what a worker thread of the analytics engine throws. */
public final class ExceptionHandler4 implements Thread.UncaughtExceptionHandler {
    public final TaskScheduler scheduler;
    public final String threadName;

    public ExceptionHandler4(TaskScheduler scheduler, String threadName) {
        this.scheduler = scheduler;
        this.threadName = threadName;
    }

    @Override
    public final synchronized void uncaughtException(Thread thread, Throwable error) {
        this.scheduler.appManager.getLogger().getErrorLogger().log(this.threadName, error);
    }
}
