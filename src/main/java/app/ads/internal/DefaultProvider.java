package app.ads.internal;

/** Provides the signal tasks' background executor. */
public final class DefaultProvider implements Provider<TaskExecutor2> {
    private static final DefaultProvider INSTANCE = new DefaultProvider();

    public static DefaultProvider getInstance() {
        return INSTANCE;
    }

    @Override
    public TaskExecutor2 get() {
        return ExecutorHolder.executor;
    }
}
