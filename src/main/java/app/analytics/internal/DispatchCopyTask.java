package app.analytics.internal;

import android.os.Bundle;

/** Logs an event on the worker, with a copy of its parameters taken when the app logged it. */
public final class DispatchCopyTask implements Runnable {
    public final EventManager events;
    public final String origin;
    public final String name;
    public final long timestamp;
    public final Bundle params;
    public final boolean flag1, flag2, flag3;
    public final String id;

    public DispatchCopyTask(EventManager events, String origin, String name, long timestamp, Bundle params, boolean flag1, boolean flag2,
            boolean flag3, String id) {
        this.events = events;
        this.origin = origin;
        this.name = name;
        this.timestamp = timestamp;
        this.params = params;
        this.flag1 = flag1;
        this.flag2 = flag2;
        this.flag3 = flag3;
        this.id = id;
    }

    @Override
    public final void run() {
        this.events.logEventImpl(this.origin, this.name, this.timestamp, this.params, this.flag1, this.flag2, this.flag3, this.id);
    }
}
