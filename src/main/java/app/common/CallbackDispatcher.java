package app.common;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import app.availability.ConnectionResult;

import com.google.android.gms.common.api.GoogleApiClient;

import java.util.ArrayList;

/**
 * Hands the client's connection events to its listeners on the client's looper, while it is enabled. A callback added
 * to a connected client hears onConnected at once.
 */
public final class CallbackDispatcher {
    private final Handler handler;
    private final StatusListener status;
    private final ArrayList<GoogleApiClient.ConnectionCallbacks> connectionCallbacks = new ArrayList<>();
    private final ArrayList<GoogleApiClient.OnConnectionFailedListener> failedListeners = new ArrayList<>();
    private volatile boolean enabled;

    public CallbackDispatcher(Looper looper, StatusListener status) {
        this.handler = new Handler(looper);
        this.status = status;
    }

    private boolean offLooper(Runnable later) {
        if (Looper.myLooper() == handler.getLooper()) {
            return false;
        }
        handler.post(later);
        return true;
    }

    public void addConnectionCallbacks(GoogleApiClient.ConnectionCallbacks callbacks) {
        synchronized (connectionCallbacks) {
            if (connectionCallbacks.contains(callbacks)) {
                return;
            }
            connectionCallbacks.add(callbacks);
        }
        if (status.isConnected()) {
            handler.post(() -> {
                if (enabled && status.isConnected()) {
                    callbacks.onConnected(status.getConnectionHint());
                }
            });
        }
    }

    public void addFailedListener(GoogleApiClient.OnConnectionFailedListener listener) {
        synchronized (failedListeners) {
            if (!failedListeners.contains(listener)) {
                failedListeners.add(listener);
            }
        }
    }

    public void removeFailedListener(GoogleApiClient.OnConnectionFailedListener listener) {
        synchronized (failedListeners) {
            failedListeners.remove(listener);
        }
    }

    public void dispatchConnected(Bundle hint) {
        if (offLooper(() -> dispatchConnected(hint))) {
            return;
        }
        for (GoogleApiClient.ConnectionCallbacks callbacks : copy(connectionCallbacks)) {
            if (!enabled || !status.isConnected()) {
                return;
            }
            callbacks.onConnected(hint);
        }
    }

    public void dispatchSuspended(int cause) {
        if (offLooper(() -> dispatchSuspended(cause))) {
            return;
        }
        for (GoogleApiClient.ConnectionCallbacks callbacks : copy(connectionCallbacks)) {
            if (!enabled) {
                return;
            }
            callbacks.onConnectionSuspended(cause);
        }
    }

    public void dispatchFailed(ConnectionResult result) {
        if (offLooper(() -> dispatchFailed(result))) {
            return;
        }
        for (GoogleApiClient.OnConnectionFailedListener listener : copy(failedListeners)) {
            if (!enabled) {
                return;
            }
            listener.onConnectionFailed(result);
        }
    }

    /** Stops delivering events until the next clear(). */
    public void flush() {
        if (!offLooper(this::flush)) {
            enabled = false;
        }
    }

    /** Delivers events again, as a connect starts. */
    public void clear() {
        if (!offLooper(this::clear)) {
            enabled = true;
        }
    }

    private static <T> ArrayList<T> copy(ArrayList<T> list) {
        synchronized (list) {
            return new ArrayList<>(list);
        }
    }
}
