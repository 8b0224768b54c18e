package app.analytics.internal;

/** Keeps a consent that changes nothing, ahead of the queue. */
public final class ConsentEventTask implements Runnable {
    public final EventManager events;
    public final CacheEntry consent;
    public final int priority;
    public final long sequence;
    public final boolean refresh;

    public ConsentEventTask(EventManager events, CacheEntry consent, int priority, long sequence, boolean refresh) {
        this.events = events;
        this.consent = consent;
        this.priority = priority;
        this.sequence = sequence;
        this.refresh = refresh;
    }

    @Override
    public final void run() {
        EventManager.storeConsent(this.events, this.consent, this.priority, this.sequence, false, this.refresh);
    }
}
