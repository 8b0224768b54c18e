/*
 * Enforces one-time initialization. The constructor starts the tracker, and initialize throws if
 * already run, calls performInitialize, ends the tracker and only then sets the flag. An exception
 * in performInitialize leaves the component uninitialized, so initialize can be called again. The
 * boolean that performInitialize returns is ignored.
 */
package app.analytics.internal;

import obfuse.NPStringFog;

public abstract class InitializableComponent extends BaseController {
    public boolean initialized;

    public InitializableComponent(AnalyticsService service) {
        super(service);
        tracker.begin();
    }

    public final boolean isInitialized() {
        return initialized;
    }

    public final void checkInitialized() {
        if (!isInitialized()) {
            throw new IllegalStateException(NPStringFog.decode(""));
        }
    }

    public final void initialize() {
        if (this.initialized) {
            throw new IllegalStateException(NPStringFog.decode(""));
        }
        performInitialize();
        tracker.end();
        this.initialized = true;
    }

    public final void start() {
        initialize();
    }

    public final void assertInitialized() {
        checkInitialized();
    }

    public final void ensureInitialized() {
        checkInitialized();
    }

    public abstract boolean performInitialize();
}
