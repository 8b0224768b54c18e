package app.analytics.internal;

import android.os.Bundle;

/** Receives the events that the analytics engine logs for an app itself (errors, automatic events). */
public interface AppListener {
    void onAppEvent(String name, Bundle params);
}
