package app.analytics.internal;

/** Logs again the screen that the app had set itself, when its activity resumes. */
public final class ResumeScreenTask implements Runnable {
    public final ScreenManager screens;

    public ResumeScreenTask(ScreenManager screens) {
        this.screens = screens;
    }

    @Override
    public final void run() {
        ScreenInfo screen = this.screens.currentScreen;
        if (screen != null) {
            ScreenManager.dispatchScreenView(this.screens, screen, ScreenManager.getLastAutoScreen(this.screens),
                    this.screens.manager.getClock().currentTimeMillis(), false, null);
        }
    }
}
