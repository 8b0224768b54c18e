package app.analytics.internal;

import android.os.Bundle;

/** Logs a screen view that the app reported itself, with its parameters. */
public final class ScreenEventTask implements Runnable {
    public final ScreenManager screens;
    public final Bundle params;
    public final ScreenInfo screen;
    public final ScreenInfo previous;
    public final long time;

    public ScreenEventTask(ScreenManager screens, Bundle params, ScreenInfo screen, ScreenInfo previous, long time) {
        this.screens = screens;
        this.params = params;
        this.screen = screen;
        this.previous = previous;
        this.time = time;
    }

    @Override
    public final void run() {
        ScreenManager.sendManualScreenView(this.screens, this.params, this.screen, this.previous, this.time);
    }
}
