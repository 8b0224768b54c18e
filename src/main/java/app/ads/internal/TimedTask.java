package app.ads.internal;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/** A signal source whose part must come within a time (none when the time is 0): else the part is left out. */
public final class TimedTask<T> implements AsyncSignalSource<T> {
    private final AsyncSignalSource<T> source;
    private final long timeoutMillis;
    private final ScheduledExecutorService scheduler;

    public TimedTask(AsyncSignalSource<T> source, long timeoutMillis, ScheduledExecutorService scheduler) {
        this.source = source;
        this.timeoutMillis = timeoutMillis;
        this.scheduler = scheduler;
    }

    @Override
    public ConvertedResponse<T> produce() {
        ConvertedResponse<T> part = source.produce();
        return timeoutMillis > 0 ? ResponseFactory.withTimeout(part, timeoutMillis, TimeUnit.MILLISECONDS, scheduler) : part;
    }
}
