// Stand-in for the viewability library (it has no artifact): its active-view measurement, which measures nothing.
package app.ads.internal;

import android.content.Context;

/**
 * The viewability library's measurement of the active views (a part of the plain stand-in, see {@link SessionTracker}):
 * started by {@link SdkInitializer}, paused and resumed as the screen goes off and on. It measures nothing.
 */
public final class ActiveViewManager {
    private static final ActiveViewManager INSTANCE = new ActiveViewManager();
    public Context context;
    public boolean running;

    public static ActiveViewManager getInstance() {
        return INSTANCE;
    }

    public void start(Context context) {
        this.context = context.getApplicationContext();
        running = true;
    }

    public void pause() {
        running = false;
    }

    public void resume() {
        running = context != null;
    }
}
