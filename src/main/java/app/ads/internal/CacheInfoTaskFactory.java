package app.ads.internal;

/** Makes the memory signal's task. */
public final class CacheInfoTaskFactory implements Provider<CacheInfoTask> {
    private final DefaultProvider executor;

    public CacheInfoTaskFactory(DefaultProvider executor) {
        this.executor = executor;
    }

    @Override
    public CacheInfoTask get() {
        return new CacheInfoTask(executor.get());
    }
}
