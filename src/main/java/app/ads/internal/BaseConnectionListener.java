package app.ads.internal;

import java.io.InputStream;

import app.availability.ConnectionResult;
import app.availability.client.ConfigStore;

/**
 * One fetch of an ad response through the services app's request service: its client connects, the subclass sends the
 * request once connected (once, under the lock), and the service's stream or failure completes the future. A lost or
 * failed connection fails it.
 */
public abstract class BaseConnectionListener implements ConfigStore.Callbacks, ConfigStore.OnFailedListener {
    public final Object lock = new Object();
    public final SafeFuture<InputStream> future = new SafeFuture<>();
    public boolean enabled;
    public ErrorInfo request;
    public ConnectionClient connectionClient;

    @Override
    public void onConnectionSuspended(int cause) {
        future.setException(new ErrorResult(1));
    }

    @Override
    public void onConnectionFailed(ConnectionResult result) {
        future.setException(new ErrorResult(1));
    }
}
