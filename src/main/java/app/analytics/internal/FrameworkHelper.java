package app.analytics.internal;

/** Keeps when the current screen's exposure began, which the screen changes reset. */
public final class FrameworkHelper extends ComponentBase {
    public long sessionStart;

    public FrameworkHelper(AppMeasurementManager manager) {
        super(manager);
    }

    public final void setSessionStart(long time) {
        this.sessionStart = time;
    }
}
