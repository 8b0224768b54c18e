package app.analytics.internal;

/** A part of the in-app analytics engine: it holds the manager, and its thread checks run on the manager's worker. */
public class ComponentBase {
    public final AppMeasurementManager manager;
    public final AppMeasurementManager appManager;
    public final AppMeasurementManager measurement;
    public final AppMeasurementManager owner;
    public final AppMeasurementManager component;

    public ComponentBase(AppMeasurementManager manager) {
        this.manager = manager;
        this.appManager = manager;
        this.measurement = manager;
        this.owner = manager;
        this.component = manager;
    }

    public void assertPrimaryThread() {
        this.manager.getExecutor().assertPrimaryThread();
    }

    public void assertSecondaryThread() {
        this.manager.getExecutor().assertSecondaryThread();
    }

    public final void assertOnWorker() {
        assertPrimaryThread();
    }

    public final void checkThread() {
        assertPrimaryThread();
    }

    public final void checkWorkerThread() {
        assertPrimaryThread();
    }

    public final void checkOnWorkerThread() {
        assertPrimaryThread();
    }

    public final void assertOnWorkerThread() {
        assertPrimaryThread();
    }

    public final void assertWorkerThread() {
        assertPrimaryThread();
    }

    public final void checkCurrentThread() {
        assertPrimaryThread();
    }

    public final void ensureNotMainThread() {
        assertSecondaryThread();
    }
}
