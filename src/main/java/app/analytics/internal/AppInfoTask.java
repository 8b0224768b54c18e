/*
 * Runnable that sends one event record to the measurement service. It takes the service from its
 * ServiceManager, and if none is available it logs an error and stops; otherwise it calls
 * logEventAtTime with the timestamp, name and origin of its ScreenInfo plus the app's package
 * name. After a successful call it asks the manager to trigger scheduling, and a RemoteException
 * from either call is logged instead.
 */
package app.analytics.internal;

import android.content.Context;
import android.os.RemoteException;

import obfuse.NPStringFog;

/**
 * Sends the timestamp, name and origin of the given info to the measurement service.
 */
public final class AppInfoTask implements Runnable {

    /**
     * ServiceManager
     */
    public final ServiceManager owner;

    public final ScreenInfo info;

    public AppInfoTask(ServiceManager serviceManager, ScreenInfo setConditionalUserPropertyRunnable) {

        this.owner = serviceManager;

        this.info = setConditionalUserPropertyRunnable;
    }

    @Override
    public final void run() {

        MeasurementService service = ServiceManager.getService(this.owner);
        if (service == null) {
            this.owner.component.getLogger().getErrorLogger().log(NPStringFog.decode(""));
        } else {
            try {
                long timestamp;
                String name;
                String origin;
                String packageName;
                // With no info, a zero timestamp and a null name and origin are sent, but the
                // package name is still read from the context.
                if (this.info == null) {
                    Context context = this.owner.component.getContext();
                    timestamp = 0L;
                    name = null;
                    origin = null;
                    packageName = context.getPackageName();
                } else {
                    timestamp = this.info.timestamp;
                    name = this.info.name;
                    origin = this.info.origin;
                    packageName = this.owner.component.getContext().getPackageName();
                }

                service.logEventAtTime(timestamp, name, origin, packageName);
                ServiceManager.triggerScheduling(this.owner);
            } catch (RemoteException e) {
                this.owner.component.getLogger().getErrorLogger().logWithArg(NPStringFog.decode(""), e);
            }

        }
    }
}
