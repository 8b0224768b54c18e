package app.api.internal;

import android.os.Bundle;

import app.api.Api;
import app.availability.ConnectionResult;

import com.google.android.gms.common.api.GoogleApiClient;

/** The connection callbacks that an API's client is built with: they reach the connection of its API client. */
public final class ClientCallbacks implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {
    public final Api<?> api;
    public final boolean optional;
    public ConnectionOwner owner;

    public ClientCallbacks(Api<?> api, boolean optional) {
        this.api = api;
        this.optional = optional;
    }

    @Override
    public void onConnected(Bundle connectionHint) {
        owner.onConnected(connectionHint);
    }

    @Override
    public void onConnectionSuspended(int cause) {
        owner.onConnectionSuspended(cause);
    }

    @Override
    public void onConnectionFailed(ConnectionResult result) {
        owner.onConnectionFailed(result, api, optional);
    }
}
