/*
 * Base for components that may be started once, with either start or startIfReady. Construction
 * bumps the manager's config change count and each successful start bumps its update count;
 * ensureStarted guards code that needs a started component.
 */
package app.analytics.internal;

import obfuse.NPStringFog;

public abstract class ManagedComponent extends ComponentBase {
    public boolean started;

    public ManagedComponent(AppMeasurementManager appMeasurementManager) {
        super(appMeasurementManager);
        this.manager.incrementConfigChangeCount();
    }

    public abstract boolean checkPreconditions();

    public void onFinish() {
    }

    public final boolean isStarted() {
        return this.started;
    }

    public final void ensureStarted() {
        if (!isStarted()) {
            throw new IllegalStateException(NPStringFog.decode(""));
        }
    }

    /**
     * Starts only when checkPreconditions returns false; a true result leaves the component
     * unstarted so a later call can retry.
     */
    public final void startIfReady() {
        if (this.started) {
            throw new IllegalStateException(NPStringFog.decode(""));
        } else if (!checkPreconditions()) {
            this.manager.incrementConfigUpdateCount();
            this.started = true;
        }
    }

    public final void start() {
        if (this.started) {
            throw new IllegalStateException(NPStringFog.decode(""));
        }
        // The onFinish hook runs before the component is marked started.
        onFinish();
        this.manager.incrementConfigUpdateCount();
        this.started = true;
    }
}
