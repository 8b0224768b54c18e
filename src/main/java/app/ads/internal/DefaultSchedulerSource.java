package app.ads.internal;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

/** A scheduler thread of the SDK's own. */
public final class DefaultSchedulerSource implements SchedulerSource {
    private final ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor(
            new NamedThreadFactory("ads scheduler"));

    @Override
    public ScheduledExecutorService get() {
        return scheduler;
    }
}
