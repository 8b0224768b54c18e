package app.analytics.internal;

import android.os.Bundle;

/** Takes the app's events instead of the engine (a host that logs them itself). */
public interface EventInterceptor {
    void interceptEvent(String origin, String name, Bundle params, long timestamp);
}
