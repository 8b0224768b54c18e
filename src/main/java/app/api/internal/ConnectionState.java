package app.api.internal;

import android.os.Bundle;

import app.api.Api;
import app.availability.ConnectionResult;

/**
 * A state of the connection: idle, connecting ({@link ClientConnector}) or connected. {@code connect()} begins the
 * state as it is entered, {@code disconnect()} asks it to connect, {@code stopConnecting()} leaves it.
 */
public interface ConnectionState {
    void connect();

    void disconnect();

    void onConnected(Bundle connectionHint);

    void onConnectionSuspended(int cause);

    void onConnectionFailed(ConnectionResult result, Api<?> api, boolean optional);

    boolean stopConnecting();

    ApiMethod enqueueCall(ApiMethod call);
}
