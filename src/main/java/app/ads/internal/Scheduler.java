package app.ads.internal;

import android.os.SystemClock;

/** A mark on a web view's timeline: the time that later marks are measured from. */
public final class Scheduler {
    public final long time;

    Scheduler(long time) {
        this.time = time;
    }

    public Scheduler() {
        this(SystemClock.elapsedRealtime());
    }
}
