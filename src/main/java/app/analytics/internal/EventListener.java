package app.analytics.internal;

import android.os.Bundle;

/** Hears each event that the engine logs. */
public interface EventListener {
    void onEvent(String origin, String name, Bundle params, long timestamp);
}
