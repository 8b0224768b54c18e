package app.ads.internal;

import java.util.concurrent.ScheduledExecutorService;

/** The scheduler of the SDK's timeouts. */
public interface SchedulerSource {
    ScheduledExecutorService get();
}
