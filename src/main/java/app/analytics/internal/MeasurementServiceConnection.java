package app.analytics.internal;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import app.config.flags.RemoteBundleService;
import app.config.flags.RemoteServiceStub;

import obfuse.NPStringFog;

/**
 * Handles bind callbacks for a remote service. On connect, a null binder, a null interface and any
 * exception thrown while converting it are only logged. A valid RemoteBundleService is handed,
 * with this connection, to a ServiceConnector run on the manager's executor, not inside the
 * callback. Disconnect only logs and clears no state. serviceName is fixed at construction and
 * read through the static getter.
 */
public final class MeasurementServiceConnection implements ServiceConnection {
    public final String serviceName;
    public final EventHelper owner;

    public MeasurementServiceConnection(EventHelper eventHelper, String serviceName) {
        this.owner = eventHelper;
        this.serviceName = serviceName;
    }

    public static String getServiceName(MeasurementServiceConnection connection) {
        return connection.serviceName;
    }

    @Override
    public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        if (iBinder == null) {
            owner.manager.getLogger().getWarnLogger().log(NPStringFog.decode(""));
            return;
        }
        try {
            RemoteBundleService remoteService = RemoteServiceStub.asInterface(iBinder);
            if (remoteService != null) {
                owner.manager.getLogger().getVerboseLogger().log(NPStringFog.decode(""));
                // This connection is passed to the connector twice, once in each of its two
                // connection parameters.
                owner.manager.getExecutor().execute(new ServiceConnector(this, remoteService, this));
                return;
            }
            owner.manager.getLogger().getWarnLogger().log(NPStringFog.decode(""));
        } catch (Exception e) {
            owner.manager.getLogger().getWarnLogger().logWarn(NPStringFog.decode(""), e);
        }
    }

    @Override
    public final void onServiceDisconnected(ComponentName componentName) {
        owner.manager.getLogger().getVerboseLogger().log(NPStringFog.decode(""));
    }
}
