package app.analytics.internal;

import android.os.Handler;
import android.os.Looper;

/** A delayed step of the analytics client: after the delay it runs on the worker, unless it was cancelled. */
public abstract class Alarm {
    static Handler handler;
    public final AppMeasurementManager manager;
    public final Runnable trigger;
    public volatile long scheduledAt;

    public Alarm(AppMeasurementManager manager) {
        this.manager = manager;
        this.trigger = () -> this.manager.getExecutor().execute(() -> {
            if (this.scheduledAt != 0L) {
                this.scheduledAt = 0L;
                run();
            }
        });
    }

    public abstract void run();

    final Handler handler() {
        synchronized (Alarm.class) {
            if (handler == null) {
                handler = new Handler(Looper.getMainLooper());
            }
            return handler;
        }
    }

    public final void schedule(long delay) {
        cancel();
        if (delay >= 0L) {
            this.scheduledAt = this.manager.getClock().currentTimeMillis();
            if (!handler().postDelayed(this.trigger, delay)) {
                this.manager.getLogger().getErrorLogger().log("The alarm could not be posted", delay);
            }
        }
    }

    public final void schedule(Long delay) {
        schedule(delay.longValue());
    }

    public final void cancel() {
        this.scheduledAt = 0L;
        handler().removeCallbacks(this.trigger);
    }
}
