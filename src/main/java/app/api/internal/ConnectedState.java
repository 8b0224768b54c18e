package app.api.internal;

import android.os.Bundle;
import android.os.DeadObjectException;

import app.api.Api;
import app.availability.ConnectionResult;

import com.google.android.gms.common.api.Status;

/** The connected state: calls run on their clients at once. */
public final class ConnectedState implements ConnectionState {
    public final ConnectionOwner owner;
    public boolean disconnectWaiting;

    public ConnectedState(ConnectionOwner owner) {
        this.owner = owner;
    }

    @Override
    public void connect() {
    }

    @Override
    public void disconnect() {
        disconnectWaiting = false;
    }

    @Override
    public void onConnected(Bundle connectionHint) {
    }

    @Override
    public void onConnectionSuspended(int cause) {
        owner.onFailure(null);
        owner.callbacks.onConnectionSuspended(cause, disconnectWaiting);
    }

    @Override
    public void onConnectionFailed(ConnectionResult result, Api<?> api, boolean optional) {
    }

    /** Disconnects, or waits while the client has unfinished results. */
    @Override
    public boolean stopConnecting() {
        if (owner.apiClient.unfinishedResults != null && !owner.apiClient.unfinishedResults.isEmpty()) {
            disconnectWaiting = true;
            return false;
        }
        owner.onFailure(null);
        return true;
    }

    public void finishDisconnect() {
        if (disconnectWaiting) {
            disconnectWaiting = false;
            owner.disconnect();
        }
    }

    @Override
    public ApiMethod enqueueCall(ApiMethod call) {
        owner.apiClient.resultRegistry.trackResult(call);
        Api.Client client = owner.clients.get(call.getClientKey());
        if (client == null) {
            throw new IllegalArgumentException("The call's API was not added to the client");
        }
        if (!client.isConnected() && owner.failedResults.containsKey(call.getClientKey())) {
            call.setFailedResult(new Status(17));
            return call;
        }
        try {
            call.run(client);
        } catch (DeadObjectException e) {
            owner.post(this, () -> onConnectionSuspended(1));
        }
        return call;
    }
}
