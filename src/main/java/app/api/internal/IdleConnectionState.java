/*
 * Connection state with nothing in progress. connect() disconnects every client of the owner and
 * empties the api client's pendingKeys. disconnect() asks the owner to restart the connection.
 * Connection callbacks are ignored, stopConnecting returns true, and enqueueCall throws
 * IllegalStateException.
 */
package app.api.internal;

import android.os.Bundle;

import app.api.Api;
import app.availability.ConnectionResult;

import java.util.Collections;

import obfuse.NPStringFog;

import org.checkerframework.checker.initialization.qual.NotOnlyInitialized;

/**
 * ConnectionState that represents an inactive connection.
 */
public final class IdleConnectionState implements ConnectionState {

  @NotOnlyInitialized
  public final ConnectionOwner owner;

  public IdleConnectionState(ConnectionOwner owner) {
    this.owner = owner;
  }

  @Override
  public final void connect() {
    for (Api.Client client : this.owner.clients.values()) {
      client.disconnect();
    }
    this.owner.apiClient.pendingKeys = Collections.emptySet();
  }

  @Override
  public final void disconnect() {
    this.owner.restartConnection();
  }

  // ConnectionState implementation.

  @Override
  public final void onConnected(Bundle connectionHint) {
  }

  @Override
  public final void onConnectionSuspended(int cause) {
    // Do nothing.
  }

  @Override
  public final void onConnectionFailed(ConnectionResult connectionResult, Api<?> api,
      boolean isSignInPassiveMode) {
    // Do nothing
  }

  @Override
  public boolean stopConnecting() {
    return true;
  }

  @Override
  public ApiMethod enqueueCall(ApiMethod call) {
    throw new IllegalStateException(NPStringFog.decode(""));
  }
}
