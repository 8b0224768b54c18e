package com.google.android.gms.common.api;

import android.content.Context;
import android.os.Bundle;
import android.os.Looper;

import app.api.Api;
import app.api.Result;
import app.api.internal.ApiCall;
import app.api.internal.ApiClientImpl;
import app.api.internal.ClientCallbacks;
import app.api.internal.ConnectionFailureListener;
import app.api.internal.UnfinishedResult;
import app.availability.AvailabilityHelper;
import app.internal.ClientSettings;

import java.io.FileDescriptor;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.locks.ReentrantLock;

/** A client of one or more APIs of the services app. */
public abstract class GoogleApiClient {

    public abstract void connect();

    public abstract void disconnect();

    public abstract void dump(String prefix, FileDescriptor fd, PrintWriter writer, String[] args);

    /** Runs the call on its API's client; the client must be connected. */
    public abstract <A extends Api.ApiOptions, T extends ApiCall<? extends Result, A>> T e(T call);

    public abstract Looper getLooper();

    /** Whether the client is connected. */
    public abstract boolean g();

    public abstract void registerConnectionFailedListener(OnConnectionFailedListener listener);

    public abstract void unregisterConnectionFailedListener(OnConnectionFailedListener listener);

    public abstract void j(UnfinishedResult result);

    public interface ConnectionCallbacks {
        void onConnected(Bundle connectionHint);

        void onConnectionSuspended(int cause);
    }

    public interface OnConnectionFailedListener extends ConnectionFailureListener {
    }

    /** Builds a client of the added APIs, each API's client made by its builder. */
    public static final class Builder {
        private final Context context;
        private final Map<Api<?>, Object> apis = new HashMap<>();
        private final Map<Api<?>, Boolean> optional = new HashMap<>();
        private final List<ConnectionCallbacks> connectionCallbacks = new ArrayList<>();
        private final List<OnConnectionFailedListener> failedListeners = new ArrayList<>();
        private Looper looper;

        public Builder(Context context) {
            this.context = context;
            this.looper = context.getMainLooper();
        }

        public Builder addApi(Api<?> api, Object options, boolean isOptional) {
            apis.put(api, options);
            optional.put(api, isOptional);
            return this;
        }

        public Builder addConnectionCallbacks(ConnectionCallbacks callbacks) {
            connectionCallbacks.add(callbacks);
            return this;
        }

        public Builder addOnConnectionFailedListener(OnConnectionFailedListener listener) {
            failedListeners.add(listener);
            return this;
        }

        public GoogleApiClient build() {
            ClientSettings settings = new ClientSettings(null, new HashMap<>());
            Map<Api.ClientKey<?>, Api.Client> clients = new HashMap<>();
            ArrayList<ClientCallbacks> callbacks = new ArrayList<>();
            for (Map.Entry<Api<?>, Object> entry : apis.entrySet()) {
                Api<?> api = entry.getKey();
                ClientCallbacks relay = new ClientCallbacks(api, optional.get(api));
                callbacks.add(relay);
                clients.put(api.getClientKey(), (Api.Client) ((Api.ClientBuilder) api.getSettings())
                        .buildClient(context, looper, settings, entry.getValue(), relay, relay));
            }
            int mode = ApiClientImpl.computeSignInMode(clients.values(), true);
            ApiClientImpl client = new ApiClientImpl(context, new ReentrantLock(), looper, settings,
                    AvailabilityHelper.getInstance(), null, optional, connectionCallbacks, failedListeners,
                    clients, -1, mode, callbacks);
            return client;
        }
    }
}
