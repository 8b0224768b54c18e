package app.api.internal;

import android.os.Bundle;

import app.common.StatusListener;

/** The API client's state as its callback dispatcher reads it. */
public final class StatusListenerImpl implements StatusListener {
    public final ApiClientImpl client;

    public StatusListenerImpl(ApiClientImpl client) {
        this.client = client;
    }

    @Override
    public boolean isConnected() {
        return client.g();
    }

    @Override
    public Bundle getConnectionHint() {
        return null;
    }
}
