package app.api.internal;

import app.api.Api;

import java.util.ArrayList;
import java.util.Set;

/** Opens the session of each bound client with the scopes that were granted. */
public final class ClientConnectTask extends ConnectorTask {
    public final ArrayList<Api.Client> clients;

    public ClientConnectTask(ClientConnector connector, ArrayList<Api.Client> clients) {
        super(connector);
        this.clients = clients;
    }

    @Override
    protected void work() {
        Set scopes = ClientConnector.collectScopes(connector);
        ClientConnector.getOwner(connector).apiClient.pendingKeys = scopes;
        for (Api.Client client : clients) {
            client.getRemoteService(scopes);
        }
    }
}
