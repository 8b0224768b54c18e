package app.ads.internal;

import android.content.Context;

/** Makes the SDK signal's task. */
public final class SdkInfoTaskFactory implements Provider<SdkInfoTask> {
    private final SignalContextFactory config;
    private final DefaultProvider executor;
    private final DefaultValueInterface<Context> context;

    public SdkInfoTaskFactory(SignalContextFactory config, DefaultProvider executor, DefaultValueInterface<Context> context) {
        this.config = config;
        this.executor = executor;
        this.context = context;
    }

    @Override
    public SdkInfoTask get() {
        return new SdkInfoTask(config.get(), executor.get(), context.get(), null);
    }
}
