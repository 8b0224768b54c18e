package app.remote.client;

/** Takes in the receiver app's new status text. Runs on the client's looper. */
public final class EventTask implements Runnable {
    private final ClientCore cc;
    private final SessionEvent event;

    public EventTask(CallbackHandler handler, ClientCore cc, SessionEvent event) {
        this.cc = cc;
        this.event = event;
    }

    @Override
    public void run() {
        cc.updateApplicationStatus(event);
    }
}
