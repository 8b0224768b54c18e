package app.analytics.internal;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import app.availability.AvailabilityUtils;
import app.availability.tracking.BindingTracker;

/**
 * The analytics client's connection to the measurement service: the services app's (connect) or the app's own (bind).
 * The service runs in this process, so its binder is the service object itself.
 */
public final class ServiceConnection2 implements ServiceConnection {
    public static final String ACTION_BIND = "app.analytics.measurement.BIND";
    public final ServiceManager service;
    public final ServiceManager manager;
    public volatile boolean connecting;

    public ServiceConnection2(ServiceManager service) {
        this.service = service;
        this.manager = service;
    }

    public static void setConnecting(ServiceConnection2 connection, boolean connecting) {
        connection.connecting = connecting;
    }

    /** The measurement service behind a binder of this process, or null. */
    static MeasurementService asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }
        try {
            IInterface local = binder.queryLocalInterface(binder.getInterfaceDescriptor());
            return local instanceof MeasurementService ? (MeasurementService) local : null;
        } catch (RemoteException e) {
            return null;
        }
    }

    /** Connects to the services app's measurement service. */
    public final void connect() {
        bind(new Intent(ACTION_BIND).setPackage(AvailabilityUtils.SERVICES_PACKAGE));
    }

    /** Binds the service that the intent names, unless a binding is under way. */
    public final void bind(Intent intent) {
        this.service.checkThread();
        Context context = this.service.manager.getContext();
        synchronized (this) {
            if (this.connecting) {
                this.service.manager.getLogger().getVerboseLogger().log("Already connecting");
                return;
            }
            this.connecting = true;
        }
        if (!BindingTracker.getInstance().bindService(context, intent, this, Context.BIND_AUTO_CREATE)) {
            this.service.manager.getLogger().getErrorLogger().log("Failed to bind to the measurement service", intent);
            this.connecting = false;
        }
    }

    public final void disconnect() {
        this.connecting = false;
    }

    @Override
    public final void onServiceConnected(ComponentName name, IBinder binder) {
        synchronized (this) {
            MeasurementService measurementService = asInterface(binder);
            if (measurementService == null) {
                this.connecting = false;
                this.service.manager.getLogger().getErrorLogger().log("Got a binder that is not the measurement service");
                BindingTracker.getInstance().unbind(this.service.manager.getContext(), this);
                return;
            }
            this.service.manager.getExecutor().execute(new CampaignRunnable(this, measurementService));
        }
    }

    @Override
    public final void onServiceDisconnected(ComponentName name) {
        this.service.manager.getExecutor().execute(() -> ServiceManager.handleDisconnect(this.service, name));
    }
}
