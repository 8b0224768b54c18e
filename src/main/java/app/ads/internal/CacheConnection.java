package app.ads.internal;

import android.content.Context;
import android.os.Bundle;
import android.os.Looper;

import java.io.IOException;

import app.availability.ConnectionResult;
import app.availability.client.ConfigStore;

/**
 * One fetch of a cached copy from the services app's cache: it connects its client, fetches in the background once
 * connected, and keeps the connection until the fetched stream is closed.
 */
public final class CacheConnection implements ConfigStore.ConnectionCallbacks, ConfigStore.ConnectionFailedListener {
    public final ServiceClient cache;
    public final CacheEntry request;
    public final SafeFuture<CacheResult> future = new SafeFuture<>();

    public CacheConnection(Context context, CacheEntry request) {
        this.cache = new ServiceClient(context, Looper.getMainLooper(), this, this);
        this.request = request;
    }

    public SafeFuture<CacheResult> fetch() {
        cache.checkAvailabilityAndConnect();
        return future;
    }

    @Override
    public void onConnected(Bundle connectionHint) {
        ExecutorHolder.backgroundExecutor.execute(new StreamFetchTask(this, cache, request, future));
    }

    @Override
    public void onConnectionSuspended(int cause) {
        if (!future.isDone()) {
            future.setException(new IOException("The cache service went away"));
        }
    }

    @Override
    public void onConnectionFailed(ConnectionResult result) {
        future.setException(new IOException(ConnectionResult.codeName(result.getErrorCode())));
    }
}
