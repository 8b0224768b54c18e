package app.analytics.internal;

/** Forgets the screen that the library found by itself, when another activity comes up. */
public final class ClearAutoScreenTask implements Runnable {
    public final ScreenManager screens;

    public ClearAutoScreenTask(ScreenManager screens) {
        this.screens = screens;
    }

    @Override
    public final void run() {
        ScreenManager.clearLastAutoScreen(this.screens, null);
    }
}
