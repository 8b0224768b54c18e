package app.remote.client;

/** Tells the client's listener that the receiver app stopped. Runs on the client's looper. */
public final class FinishTask implements Runnable {
    private final ClientCore cc;
    private final int statusCode;

    public FinishTask(CallbackHandler handler, ClientCore cc, int statusCode) {
        this.cc = cc;
        this.statusCode = statusCode;
    }

    @Override
    public void run() {
        ClientCore.getStatusListener(cc).onApplicationDisconnected(statusCode);
    }
}
