package app.api.internal;

import app.api.Api;

import com.google.android.gms.common.api.GoogleApiClient;

import java.util.Objects;

/** The key of an API's requests that wait in an activity, with the client that runs them. */
public final class PendingRequest {
    public final Api<?> api;
    public final GoogleApiClient client;

    public PendingRequest(Api<?> api, GoogleApiClient client) {
        this.api = api;
        this.client = client;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof PendingRequest && ((PendingRequest) o).api == api && ((PendingRequest) o).client == client;
    }

    @Override
    public int hashCode() {
        return Objects.hash(api, client);
    }
}
