package app.ads.internal;

import android.content.Context;

/** Makes the app-configuration signal's task. */
public final class AdConfigTaskFactory implements Provider<AdConfigTask> {
    private final DefaultValueInterface<Context> context;
    private final DefaultValueInterface<String> packageName;
    private final DefaultProvider executor;

    public AdConfigTaskFactory(SchedulerContextFactory unused, DefaultValueInterface<Context> context,
                               DefaultValueInterface<String> packageName, DefaultProvider executor) {
        this.context = context;
        this.packageName = packageName;
        this.executor = executor;
    }

    @Override
    public AdConfigTask get() {
        return new AdConfigTask(null, context.get(), packageName.get(), executor.get());
    }
}
