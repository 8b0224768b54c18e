package app.ads.internal;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The SDK's app state monitor: it counts the app's started activities and tells its listeners when the app comes to
 * the front (the first activity starts) or goes to the back (the last one stops).
 */
public final class AppStateMonitor implements Application.ActivityLifecycleCallbacks {
    private final List<ConnectionListener> listeners = new CopyOnWriteArrayList<>();
    private Application application;
    private int started;

    public synchronized void init(Context context) {
        Context app = context.getApplicationContext();
        if (app instanceof Application && app != application) {
            application = (Application) app;
            application.registerActivityLifecycleCallbacks(this);
        }
    }

    public void addListener(ConnectionListener listener) {
        listeners.add(listener);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        boolean front;
        synchronized (this) {
            front = started++ == 0;
        }
        if (front) {
            notifyListeners(true);
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        boolean back;
        synchronized (this) {
            back = started > 0 && --started == 0;
        }
        if (back) {
            notifyListeners(false);
        }
    }

    private void notifyListeners(boolean inFront) {
        for (ConnectionListener listener : listeners) {
            listener.onConnectionChanged(inFront);
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
