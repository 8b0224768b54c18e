package app.analytics.internal;

/** Sets a user property on the worker. */
public final class EnqueueUserPropertyTask implements Runnable {
    public final EventManager events;
    public final String origin;
    public final String name;
    public final Object value;
    public final long timestamp;

    public EnqueueUserPropertyTask(EventManager events, String origin, String name, Object value, long timestamp) {
        this.events = events;
        this.origin = origin;
        this.name = name;
        this.value = value;
        this.timestamp = timestamp;
    }

    @Override
    public final void run() {
        this.events.recordUserProperty(this.origin, this.name, this.value, this.timestamp);
    }
}
