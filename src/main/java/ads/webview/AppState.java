package ads.webview;

import android.content.Context;
import android.content.res.Resources;

import ads.webview.helper.EventReporter;
import app.ads.internal.AdConfig5;
import app.ads.internal.ExceptionReporter;

/**
 * The ad SDK's process state: the app's context and the SDK's version once it is initialized, its stored preferences
 * (the app settings that the ad server sends) and its exception reporting.
 */
public final class AppState implements app.ads.internal.AdOwner {
    private final ExceptionReporter reporter;
    private final AppPreferences preferences = new AppPreferences();
    private final EventReporter eventReporter = new EventReporter();
    private Context context;
    private AdConfig5 config;

    AppState(ExceptionReporter reporter) {
        this.reporter = reporter;
    }

    public synchronized void initialize(Context context, AdConfig5 config) {
        this.context = context.getApplicationContext() == null ? context : context.getApplicationContext();
        this.config = config;
        preferences.open(this.context);
    }

    public synchronized Context getContext() {
        return context;
    }

    public synchronized AdConfig5 getConfig() {
        return config;
    }

    public synchronized Resources getResources() {
        return context == null ? null : context.getResources();
    }

    public AppPreferences getPreferences() {
        return preferences;
    }

    public AppPreferences preferences() {
        return preferences;
    }

    public AppPreferences getStore() {
        return preferences;
    }

    public AppPreferences.AppSettings getAppSettings() {
        return preferences.getAppSettings();
    }

    public AppPreferences.AppSettings getSettings() {
        return preferences.getAppSettings();
    }

    public AppPreferences.AppSettings getConfigStore() {
        return preferences.getAppSettings();
    }

    /** Whether the app has muted its sound (an ad's view signals tell it). */
    public boolean isEnabled() {
        return AppUtils.audioSettings().isMuted();
    }

    /** The app's volume (an ad's view signals tell it). */
    public float getLevel() {
        return AppUtils.audioSettings().getVolume();
    }

    /** Runs the task each time the app settings change. */
    public void runWhenReady(Runnable task) {
        preferences.addChangeListener(task);
    }

    public EventReporter getEventReporter() {
        return eventReporter;
    }

    public void reportError(Throwable throwable, String where) {
        reporter.report(throwable, where);
    }

    public void reportException(Throwable throwable, String where) {
        reporter.report(throwable, where);
    }
}
