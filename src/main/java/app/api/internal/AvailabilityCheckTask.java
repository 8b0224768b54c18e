package app.api.internal;

import android.util.SparseIntArray;

import app.api.Api;
import app.availability.ConnectionResult;

import java.util.Map;

/**
 * Checks, for each client, that the services app is there in the version that the client needs; a client that passes
 * binds, one that fails reports the availability error. A needed sign-in client connects first.
 */
public final class AvailabilityCheckTask extends ConnectorTask {
    public final Map<Api.Client, ClientCallback> callbacks;

    public AvailabilityCheckTask(ClientConnector connector, Map<Api.Client, ClientCallback> callbacks) {
        super(connector);
        this.callbacks = callbacks;
    }

    @Override
    protected void work() {
        SparseIntArray byVersion = new SparseIntArray();
        if (ClientConnector.getRequiresSignIn(connector) && ClientConnector.getClient(connector) != null) {
            ClientConnector.getClient(connector).connect();
        }
        for (Map.Entry<Api.Client, ClientCallback> entry : callbacks.entrySet()) {
            int version = entry.getKey().getMinVersion();
            int code = byVersion.get(version, -1);
            if (code == -1) {
                code = ClientConnector.getBaseAvailability(connector)
                        .getAvailabilityForVersion(ClientConnector.getContext(connector), version);
                byVersion.put(version, code);
            }
            if (code == 0) {
                entry.getKey().connect(entry.getValue());
            } else {
                entry.getValue().onReportServiceBinding(new ConnectionResult(code, null));
            }
        }
    }
}
