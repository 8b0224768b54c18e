package app.ads.internal;

/** The paid-event receiver of a full-screen manager. */
public final class EventSink {
    private AdEventReceiver receiver;

    public synchronized void setReceiver(AdEventReceiver receiver) {
        this.receiver = receiver;
    }

    public synchronized AdEventReceiver getReceiver() {
        return receiver;
    }
}
