package app.analytics.internal;

/** At the start, connects the client to the measurement service before the first event needs it. */
public final class GetEventTask implements Runnable {
    public final EventManager events;

    public GetEventTask(EventManager events) {
        this.events = events;
    }

    @Override
    public final void run() {
        this.events.manager.getUploadManager().bindToService();
    }
}
