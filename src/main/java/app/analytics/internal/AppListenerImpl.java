package app.analytics.internal;

import android.os.Bundle;

/** Logs the events that the client engine reports for the app itself (its errors), as automatic events. */
public final class AppListenerImpl implements AppListener {
    public final EventManager events;

    public AppListenerImpl(EventManager events) {
        this.events = events;
    }

    @Override
    public final void onAppEvent(String name, Bundle params) {
        this.events.logEvent("auto", name, params);
    }
}
