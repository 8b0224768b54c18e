package app.api.internal;

import app.availability.ConnectionResult;

/** A failure being resolved, with the id of the client it came from. */
public final class ConnectionFailureInfo {
    public final ConnectionResult result;
    public final int clientId;

    public ConnectionFailureInfo(ConnectionResult result, int clientId) {
        this.result = result;
        this.clientId = clientId;
    }
}
