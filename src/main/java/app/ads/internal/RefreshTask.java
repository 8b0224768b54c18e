package app.ads.internal;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/** Runs a view ad's refresh after its interval. */
public final class RefreshTask implements Runnable {
    private final ScheduledExecutorService scheduler;
    private Runnable refresh;
    private ScheduledFuture<?> pending;

    public RefreshTask(ScheduledExecutorService scheduler, d.i.b.e.a.z.u.Clock clock) {
        this.scheduler = scheduler;
    }

    public synchronized void schedule(int seconds, Runnable refresh) {
        this.refresh = refresh;
        pending = scheduler.schedule(this, seconds, TimeUnit.SECONDS);
    }

    @Override
    public void run() {
        Runnable task;
        synchronized (this) {
            task = refresh;
        }
        if (task != null) {
            task.run();
        }
    }

    public synchronized void cancel() {
        if (pending != null) {
            pending.cancel(false);
        }
    }
}
