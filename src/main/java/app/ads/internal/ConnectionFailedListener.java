/*
 * Turns a connection failure into a failed future: onConnectionFailed completes the stored
 * SafeFuture with a RuntimeException, so code waiting on that future gets an exception instead of
 * a value.
 */
package app.ads.internal;

import app.availability.ConnectionResult;
import app.availability.client.ConfigStore;

import obfuse.NPStringFog;

public final class ConnectionFailedListener implements ConfigStore.OnFailedListener {
  public final SafeFuture future;

  public ConnectionFailedListener(ClientConnector gmsPackageManager, SafeFuture future) {
    this.future = future;
  }

  @Override
  public final void onConnectionFailed(ConnectionResult connectionResult) {
    future.setException(new RuntimeException(NPStringFog.decode("")));
  }
}
