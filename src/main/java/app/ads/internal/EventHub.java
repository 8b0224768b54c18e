package app.ads.internal;

/** Tells the app's listener when the debug menu closes; it starts with the SDK. */
public final class EventHub {
    private EventListener listener;
    private boolean started;

    public synchronized void setListener(EventListener listener) {
        this.listener = listener;
    }

    public synchronized void start() {
        started = true;
    }
}
