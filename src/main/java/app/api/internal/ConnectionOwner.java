package app.api.internal;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import app.api.Api;
import app.availability.AvailabilityHelper;
import app.availability.ConnectionResult;
import app.internal.ClientSettings;

import java.io.FileDescriptor;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.locks.Lock;

/**
 * Holds the connection of an API client's clients and its current state: idle, connecting or connected. The clients'
 * callbacks and the connecting tasks come back here and reach the state under the lock.
 */
public class ConnectionOwner implements OutcomeSender {
    public final Context context;
    public final ApiClientImpl apiClient;
    public final Lock lock;
    public final Handler handler;
    public final AvailabilityHelper availability;
    public final Map<Api.ClientKey<?>, Api.Client> clients;
    public final Map<Api.ClientKey<?>, ConnectionResult> failedResults = new HashMap<>();
    public final ClientSettings settings;
    public final Map<Api<?>, Boolean> optionalApis;
    public final Api.ClientBuilder signInBuilder;
    public final InternalConnectionCallbacks callbacks;
    public volatile ConnectionState state;
    public ConnectionResult lastFailure;
    public int errorPriority;

    public ConnectionOwner(Context context, ApiClientImpl apiClient, Lock lock, Looper looper, AvailabilityHelper availability,
                           Map clients, ClientSettings settings, Map optionalApis, Api.ClientBuilder signInBuilder,
                           ArrayList clientCallbacks, InternalConnectionCallbacks callbacks) {
        this.context = context;
        this.apiClient = apiClient;
        this.lock = lock;
        this.handler = new Handler(looper);
        this.availability = availability;
        this.clients = clients;
        this.settings = settings;
        this.optionalApis = optionalApis;
        this.signInBuilder = signInBuilder;
        this.callbacks = callbacks;
        for (ClientCallbacks relay : (ArrayList<ClientCallbacks>) clientCallbacks) {
            relay.owner = this;
        }
        this.state = new IdleConnectionState(this);
    }

    /** Runs the step on the looper, under the lock, if the state is still the one it was made for. */
    public final void post(ConnectionState expected, Runnable step) {
        handler.post(() -> {
            lock.lock();
            try {
                if (state == expected) {
                    step.run();
                }
            } finally {
                lock.unlock();
            }
        });
    }

    @Override
    public final void connect() {
        state.disconnect();
    }

    @Override
    public final void disconnect() {
        if (state.stopConnecting()) {
            failedResults.clear();
        }
    }

    @Override
    public final boolean isConnected() {
        return state instanceof ConnectedState;
    }

    @Override
    public final <T extends ApiMethod<?>> T enqueue(T call) {
        return (T) state.enqueueCall(call);
    }

    @Override
    public final void stop() {
        if (state instanceof ConnectedState) {
            ((ConnectedState) state).finishDisconnect();
        }
    }

    @Override
    public final void dump(String prefix, FileDescriptor fd, PrintWriter writer, String[] args) {
        writer.append(prefix).append("state=").println(state);
        for (Api<?> api : optionalApis.keySet()) {
            writer.append(prefix).append(api.getName()).append(":").println(failedResults.get(api.getClientKey()));
        }
    }

    /** Leaves the current state for idle; the result is the failure, or null for a plain disconnect. */
    public final void onFailure(ConnectionResult result) {
        lock.lock();
        try {
            lastFailure = result;
            state = new IdleConnectionState(this);
            state.connect();
        } finally {
            lock.unlock();
        }
    }

    /** All clients are connected, or failed where they may. */
    public final void markFinished() {
        lock.lock();
        try {
            state = new ConnectedState(this);
            state.connect();
        } finally {
            lock.unlock();
        }
    }

    /** Enters the connecting state. */
    public final void restartConnection() {
        lock.lock();
        try {
            state = new ClientConnector(this, settings, optionalApis, availability, signInBuilder, lock, context);
            state.connect();
        } finally {
            lock.unlock();
        }
    }

    public final void onConnected(Bundle connectionHint) {
        lock.lock();
        try {
            state.onConnected(connectionHint);
        } finally {
            lock.unlock();
        }
    }

    public final void onConnectionSuspended(int cause) {
        lock.lock();
        try {
            state.onConnectionSuspended(cause);
        } finally {
            lock.unlock();
        }
    }

    public final void onConnectionFailed(ConnectionResult result, Api<?> api, boolean optional) {
        lock.lock();
        try {
            state.onConnectionFailed(result, api, optional);
        } finally {
            lock.unlock();
        }
    }
}
