package app.analytics.internal;

import app.availability.util.Clock;

/** Remembers when the connection to the service last had work. */
public final class TaskBatcher {
    public final Clock clock;
    public long startTime;

    public TaskBatcher(Clock clock) {
        this.clock = clock;
    }

    public final void start() {
        this.startTime = this.clock.elapsedRealtime();
    }
}
