package app.analytics.internal;

/** Resets the app's analytics data on the worker. */
public final class ResetAnalyticsTask implements Runnable {
    public final EventManager events;
    public final long timestamp;

    public ResetAnalyticsTask(EventManager events, long timestamp) {
        this.events = events;
        this.timestamp = timestamp;
    }

    @Override
    public final void run() {
        this.events.resetData(this.timestamp, true);
    }
}
