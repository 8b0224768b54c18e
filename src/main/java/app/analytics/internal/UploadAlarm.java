package app.analytics.internal;

/** Lets the service go once the connection has been idle for a while. */
public final class UploadAlarm extends Alarm {
    public final ServiceManager service;

    public UploadAlarm(ServiceManager service, AppMeasurementManager manager) {
        super(manager);
        this.service = service;
    }

    @Override
    public final void run() {
        this.service.checkThread();
        if (this.service.isConnected()) {
            this.service.manager.getLogger().getVerboseLogger().log("Idle: unbinding the service");
            this.service.unbindService();
        }
    }
}
