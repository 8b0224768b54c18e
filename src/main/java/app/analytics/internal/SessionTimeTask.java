package app.analytics.internal;

/** Starts the exposure of the screen that an activity resumes with. */
public final class SessionTimeTask implements Runnable {
    public final FrameworkHelper helper;
    public final long time;

    public SessionTimeTask(FrameworkHelper helper, long time) {
        this.helper = helper;
        this.time = time;
    }

    @Override
    public final void run() {
        this.helper.setSessionStart(this.time);
    }
}
