package app.api.internal;

/** Once connected: takes back the notification that said the services app is unavailable. */
public final class CleanupTask implements Runnable {
    public final ClientConnector connector;

    public CleanupTask(ClientConnector connector) {
        this.connector = connector;
    }

    @Override
    public void run() {
        ClientConnector.getBaseAvailability(connector).initialize(ClientConnector.getContext(connector));
    }
}
