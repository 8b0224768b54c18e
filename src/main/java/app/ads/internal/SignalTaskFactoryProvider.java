package app.ads.internal;

import android.content.Context;

import java.util.concurrent.ScheduledExecutorService;

/** Makes the app-settings signal's task. */
public final class SignalTaskFactoryProvider implements Provider<SignalTaskFactory> {
    private final TimeSourceFactory timeSource;
    private final DefaultValueInterface<Integer> index;
    private final DefaultValueInterface<Context> context;
    private final DefaultValueInterface<AdOwner> owner;
    private final DefaultValueInterface<ScheduledExecutorService> scheduler;
    private final DefaultValueInterface<TaskExecutor2> executor;

    public SignalTaskFactoryProvider(TimeSourceFactory timeSource, DefaultValueInterface<Integer> index,
                                     DefaultValueInterface<Context> context, DefaultValueInterface<AdOwner> owner,
                                     DefaultValueInterface<ScheduledExecutorService> scheduler,
                                     DefaultValueInterface<TaskExecutor2> executor) {
        this.timeSource = timeSource;
        this.index = index;
        this.context = context;
        this.owner = owner;
        this.scheduler = scheduler;
        this.executor = executor;
    }

    @Override
    public SignalTaskFactory get() {
        return new SignalTaskFactory(timeSource.get(), index.get(), context.get(), owner.get(), scheduler.get(),
                executor.get(), null);
    }
}
