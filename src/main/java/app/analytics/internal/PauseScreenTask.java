package app.analytics.internal;

/** Reports the engagement of the app's last screen when its activity pauses. */
public final class PauseScreenTask implements Runnable {
    public final ScreenManager screens;
    public final long time;

    public PauseScreenTask(ScreenManager screens, long time) {
        this.screens = screens;
        this.time = time;
    }

    @Override
    public final void run() {
        ScreenManager.flushSessionTimeFor(this.screens, this.screens.lastLoggedScreen, false, this.time);
    }
}
