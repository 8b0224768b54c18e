package app.analytics.internal;

/** Keeps a consent that changes what may be stored, hands it on, and turns collection on or off to match. */
public final class ConsentDispatchTask implements Runnable {
    public final EventManager events;
    public final CacheEntry consent;
    public final long timestamp;
    public final int priority;
    public final long sequence;
    public final boolean refresh;

    public ConsentDispatchTask(EventManager events, CacheEntry consent, long timestamp, int priority, long sequence, boolean refresh) {
        this.events = events;
        this.consent = consent;
        this.timestamp = timestamp;
        this.priority = priority;
        this.sequence = sequence;
        this.refresh = refresh;
    }

    @Override
    public final void run() {
        EventManager.storeConsent(this.events, this.consent, this.priority, this.sequence, true, this.refresh);
        this.events.updateMeasurementFromConsent(this.consent);
    }
}
