package app.analytics.internal;

/** Binds again when queued work has waited too long for the service. */
public final class RetryAlarm extends Alarm {
    public final ServiceManager service;

    public RetryAlarm(ServiceManager service, AppMeasurementManager manager) {
        super(manager);
        this.service = service;
    }

    @Override
    public final void run() {
        if (!this.service.isConnected()) {
            this.service.manager.getLogger().getWarnLogger().log("Queued tasks waited too long");
            this.service.bindToService();
        }
    }
}
