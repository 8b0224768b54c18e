package app.analytics.internal;

/** Reports the engagement of the screen that a pausing activity showed. */
public final class PauseScreenStateTask implements Runnable {
    public final ScreenManager screens;
    public final ScreenInfo screen;
    public final long time;

    public PauseScreenStateTask(ScreenManager screens, ScreenInfo screen, long time) {
        this.screens = screens;
        this.screen = screen;
        this.time = time;
    }

    @Override
    public final void run() {
        ScreenManager.flushSessionTimeFor(this.screens, this.screen, false, this.time);
    }
}
