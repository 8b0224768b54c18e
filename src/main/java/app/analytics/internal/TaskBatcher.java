package app.analytics.internal;

import app.availability.util.Clock;

/** Remembers when the connection to the service last had work, to tell when it has been idle long enough. */
public final class TaskBatcher {
    public final Clock clock;
    public long startTime;

    public TaskBatcher(Clock clock) {
        this.clock = clock;
    }

    public final void start() {
        this.startTime = this.clock.elapsedRealtime();
    }

    public final boolean hasElapsed(long interval) {
        return this.startTime == 0L || this.clock.elapsedRealtime() - this.startTime >= interval;
    }
}
