package app.ads.internal;

import android.content.Context;

import java.util.concurrent.ScheduledExecutorService;

/** Makes the clock signal's task. */
public final class TimerSignalTaskFactory implements Provider<TimerSignalTask> {
    private final TimerInputFactory timer;
    private final DefaultValueInterface<ScheduledExecutorService> scheduler;
    private final DefaultValueInterface<Context> context;

    public TimerSignalTaskFactory(TimerInputFactory timer, DefaultValueInterface<ScheduledExecutorService> scheduler,
                                  DefaultValueInterface<Context> context) {
        this.timer = timer;
        this.scheduler = scheduler;
        this.context = context;
    }

    @Override
    public TimerSignalTask get() {
        return new TimerSignalTask(timer.get(), scheduler.get(), context.get(), null);
    }
}
