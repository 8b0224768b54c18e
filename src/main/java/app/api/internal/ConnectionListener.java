package app.api.internal;

import android.os.Bundle;

import app.availability.ConnectionResult;

import com.google.android.gms.common.api.GoogleApiClient;

import java.util.concurrent.locks.Lock;

/** The sign-in client's callbacks: once connected it signs in; the answer goes back to the connector. */
public final class ConnectionListener implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {
    public final ClientConnector connector;

    public ConnectionListener(ClientConnector connector, Object unused) {
        this.connector = connector;
    }

    @Override
    public void onConnected(Bundle connectionHint) {
        ClientConnector.getClient(connector).signIn(this);
    }

    @Override
    public void onConnectionSuspended(int cause) {
    }

    @Override
    public void onConnectionFailed(ConnectionResult result) {
        Lock lock = ClientConnector.getLock(connector);
        lock.lock();
        try {
            if (ClientConnector.callIsSignInSkippable(connector, result)) {
                ClientConnector.callMarkSignInFailures(connector);
                ClientConnector.callStartClientConnections(connector);
            } else {
                ClientConnector.callFailConnection(connector, result);
            }
        } finally {
            lock.unlock();
        }
    }
}
