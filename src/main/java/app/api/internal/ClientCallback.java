package app.api.internal;

import app.api.Api;
import app.availability.ConnectionResult;

import java.util.concurrent.locks.Lock;

/** Hears whether an API's client bound to the services app; once all have, the clients connect. */
public final class ClientCallback {
    public final ClientConnector connector;
    public final Api<?> api;
    public final boolean optional;

    public ClientCallback(ClientConnector connector, Api<?> api, boolean optional) {
        this.connector = connector;
        this.api = api;
        this.optional = optional;
    }

    public void onReportServiceBinding(ConnectionResult result) {
        Lock lock = ClientConnector.getLock(connector);
        lock.lock();
        try {
            if (!ClientConnector.callCheckExpectedState(connector, 0)) {
                return;
            }
            if (!result.isSuccess()) {
                ClientConnector.callRecordApiResult(connector, result, api, optional);
            }
            if (ClientConnector.callDecrementPendingCount(connector)) {
                ClientConnector.callStartClientConnections(connector);
            }
        } finally {
            lock.unlock();
        }
    }
}
