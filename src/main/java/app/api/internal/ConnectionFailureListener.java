package app.api.internal;

import app.availability.ConnectionResult;

/** Told when a connection fails. */
public interface ConnectionFailureListener {
    void onConnectionFailed(ConnectionResult result);
}
