package app.api.internal;

import android.os.Bundle;

import app.availability.ConnectionResult;

/** How the connection state holder tells the API client of the connection's outcome. */
public interface InternalConnectionCallbacks {
    void onConnected(Bundle connectionHint);

    void onConnectionSuspended(int cause, boolean reconnecting);

    void onConnectionFailed(ConnectionResult result);

    default void dispatchConnected(Bundle connectionHint) {
        onConnected(connectionHint);
    }

    default void dispatchFailure(ConnectionResult result) {
        onConnectionFailed(result);
    }
}
