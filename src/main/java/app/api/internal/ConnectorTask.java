package app.api.internal;

import java.util.concurrent.locks.Lock;

/** A connecting step run off the looper under the connection's lock; a cancelled step does nothing. */
public abstract class ConnectorTask implements Runnable {
    public final ClientConnector connector;

    protected ConnectorTask(ClientConnector connector) {
        this.connector = connector;
    }

    protected abstract void work();

    @Override
    public final void run() {
        Lock lock = ClientConnector.getLock(connector);
        lock.lock();
        try {
            if (!Thread.interrupted()) {
                work();
            }
        } catch (RuntimeException e) {
            ClientConnector.getOwner(connector).handler.post(() -> {
                throw e;
            });
        } finally {
            lock.unlock();
        }
    }
}
