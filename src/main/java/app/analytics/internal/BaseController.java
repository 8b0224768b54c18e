package app.analytics.internal;

/** A part of the upload engine: it holds the service and its manager; the service counts the parts that start. */
public abstract class BaseController {
    public final AnalyticsService analyticsService;
    public final AnalyticsService helpers;
    public final AnalyticsService service;
    public final AnalyticsService recordSerializer;
    public final AnalyticsService tracker;
    public final AppMeasurementManager services;
    public final AppMeasurementManager manager;
    public final AppMeasurementManager measurement;
    public final AppMeasurementManager owner;
    public final AppMeasurementManager component;
    public final AppMeasurementManager locator;

    public BaseController(AnalyticsService service) {
        this.analyticsService = service;
        this.helpers = service;
        this.service = service;
        this.recordSerializer = service;
        this.tracker = service;
        AppMeasurementManager manager = AnalyticsService.servicesOf(service);
        this.services = manager;
        this.manager = manager;
        this.measurement = manager;
        this.owner = manager;
        this.component = manager;
        this.locator = manager;
    }

    public final void assertOnWorkerThread() {
        this.manager.getExecutor().assertPrimaryThread();
    }

    public final void checkOnWorkerThread() {
        assertOnWorkerThread();
    }

    public final void checkThread() {
        assertOnWorkerThread();
    }

    public final void verifyThread() {
        assertOnWorkerThread();
    }

    public final void assertWorkerThread() {
        assertOnWorkerThread();
    }

    public final void checkWorkerThread() {
        assertOnWorkerThread();
    }
}
