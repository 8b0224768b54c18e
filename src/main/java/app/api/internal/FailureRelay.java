/*
 * Binds one client id to its owning AutoManageFragment, so a connection failure can be routed back
 * together with that id. It also carries the caller's own failure listener for the fragment to
 * call.
 */
package app.api.internal;

import android.util.Log;

import app.availability.ConnectionResult;

import com.google.android.gms.common.api.GoogleApiClient;

import obfuse.NPStringFog;

/**
 * Wrapper for connection failure listeners.
 */
public final class FailureRelay implements GoogleApiClient.OnConnectionFailedListener {
    public final int clientId;
    public final GoogleApiClient client;
    public final GoogleApiClient.OnConnectionFailedListener listener;

    public final AutoManageFragment owner;

    public FailureRelay(AutoManageFragment fragment, int clientId, GoogleApiClient client,
                        GoogleApiClient.OnConnectionFailedListener listener) {
        this.owner = fragment;
        this.clientId = clientId;
        this.client = client;
        this.listener = listener;
    }

    /**
     * Logs the result, then hands it with clientId to the owner's dispatchFailure.
     */
    @Override
    public final void onConnectionFailed(ConnectionResult result) {
        String msg = String.valueOf(result);

        Log.d(NPStringFog.decode(""), NPStringFog.decode("").concat(msg));
        this.owner.dispatchFailure(result, this.clientId);
    }
}
