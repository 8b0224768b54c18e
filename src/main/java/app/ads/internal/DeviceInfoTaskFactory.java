package app.ads.internal;

import android.content.Context;

import java.util.concurrent.ScheduledExecutorService;

/** Makes the device signal's task. */
public final class DeviceInfoTaskFactory implements Provider<DeviceInfoTask> {
    private final TimeSourceFactory timeSource;
    private final DefaultValueInterface<Context> context;
    private final DefaultValueInterface<ScheduledExecutorService> scheduler;
    private final DefaultValueInterface<TaskExecutor2> executor;
    private final DefaultValueInterface<Integer> index;

    public DeviceInfoTaskFactory(TimeSourceFactory timeSource, DefaultValueInterface<Context> context,
                                 DefaultValueInterface<ScheduledExecutorService> scheduler,
                                 DefaultValueInterface<TaskExecutor2> executor, DefaultValueInterface<Integer> index) {
        this.timeSource = timeSource;
        this.context = context;
        this.scheduler = scheduler;
        this.executor = executor;
        this.index = index;
    }

    @Override
    public DeviceInfoTask get() {
        return new DeviceInfoTask(timeSource.get(), context.get(), scheduler.get(), executor.get(), index.get(), null);
    }
}
