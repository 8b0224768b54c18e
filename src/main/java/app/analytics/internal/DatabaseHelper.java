package app.analytics.internal;

import app.availability.util.Clock;

/** Remembers when the last attempt failed, so that the next one waits. */
public final class DatabaseHelper {
    public final Clock clock;
    public long startTime;

    public DatabaseHelper(Clock clock) {
        this.clock = clock;
    }

    public final void start() {
        this.startTime = this.clock.elapsedRealtime();
    }

    public final boolean canRetry(long interval) {
        return this.startTime == 0L || this.clock.elapsedRealtime() - this.startTime >= interval;
    }
}
