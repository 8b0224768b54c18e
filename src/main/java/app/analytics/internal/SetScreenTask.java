package app.analytics.internal;

/** Logs the screen that an activity shows. */
public final class SetScreenTask implements Runnable {
    public final ScreenManager screens;
    public final ScreenInfo screen;
    public final ScreenInfo previous;
    public final long time;
    public final boolean flush;

    public SetScreenTask(ScreenManager screens, ScreenInfo screen, ScreenInfo previous, long time, boolean flush) {
        this.screens = screens;
        this.screen = screen;
        this.previous = previous;
        this.time = time;
        this.flush = flush;
    }

    @Override
    public final void run() {
        ScreenManager.dispatchScreenView(this.screens, this.screen, this.previous, this.time, this.flush, null);
    }
}
