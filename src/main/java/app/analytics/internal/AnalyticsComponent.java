package app.analytics.internal;

/** A managed component whose subclasses each say what keeps it from starting; by default nothing does. */
public abstract class AnalyticsComponent extends ManagedComponent {
    public AnalyticsComponent(AppMeasurementManager manager) {
        super(manager);
    }

    /** Each subclass overrides one of these under its own name: true when it needs no start of its own. */
    @Override
    public boolean checkPreconditions() {
        return requiresSetup() || isTransient() || isUploadAllowed() || isSchedulerEnabled() || isEnabledForScreens() || isEnabled();
    }

    /** What a component does when it is started explicitly. */
    @Override
    public void onFinish() {
        initializeAppInfo();
    }

    public void initializeAppInfo() {
    }

    public boolean requiresSetup() {
        return false;
    }

    public boolean isTransient() {
        return false;
    }

    public boolean isUploadAllowed() {
        return false;
    }

    public boolean isSchedulerEnabled() {
        return false;
    }

    public boolean isEnabledForScreens() {
        return false;
    }

    public boolean isEnabled() {
        return false;
    }

    public final void checkInitialized() {
        ensureStarted();
    }

    public final void assertInitialized() {
        ensureStarted();
    }

    public final void ensureInitialized() {
        ensureStarted();
    }
}
