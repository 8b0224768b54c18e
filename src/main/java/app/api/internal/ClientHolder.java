package app.api.internal;

import app.api.Api;

/** Holds the connected client that calls run on. */
public class ClientHolder {
    public final Api.Client client;

    public ClientHolder(Api.Client client) {
        this.client = client;
    }

    public Api.Client getClient() {
        return client;
    }
}
