package app.remote.client;

/** Hands a message that the device sent on a namespace to its channel. Runs on the client's looper. */
public final class SessionUpdateTask implements Runnable {
    private final ClientCore cc;
    private final String namespace;
    private final String message;

    public SessionUpdateTask(CallbackHandler handler, ClientCore cc, String namespace, String message) {
        this.cc = cc;
        this.namespace = namespace;
        this.message = message;
    }

    @Override
    public void run() {
        cc.deliverMessage(namespace, message);
    }
}
