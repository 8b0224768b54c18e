package app.ads.internal;

import java.util.Map;

/** Hears the two script-engine events that an {@link EventRouter} routes to it, with the message's parameters. */
public interface AdListener2 {
    void onFirstEvent(Map<String, String> params);

    void onSecondEvent(Map<String, String> params);
}
