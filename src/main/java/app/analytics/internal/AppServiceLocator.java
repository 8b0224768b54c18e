package app.analytics.internal;

import android.content.Context;

import app.availability.util.Clock;

/** The running analytics manager's parts, for the service's store, which is made before it holds the manager. */
public final class AppServiceLocator {
    static AppMeasurementManager manager() {
        return AppMeasurementManager.instance;
    }

    public static AppLogger getLogger() {
        return manager().getLogger();
    }

    public static ConfigReader getConfigReader() {
        return manager().getConfig();
    }

    public static Context getContext() {
        return manager().getContext();
    }

    public static Clock getClock() {
        return manager().getClock();
    }

    public static ConfigLoader getNameHelper() {
        return manager().getDataHelper();
    }

    public static EventBuilder getUtils() {
        return manager().getUtils();
    }

    public static AppPreferences getState() {
        return manager().getPrefs();
    }
}
