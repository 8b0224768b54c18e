package app.ads.internal;

import org.json.JSONObject;

/** An ad's web view as its reporters see it: it sends their events to its page. */
public interface AdViewBase {
    void sendEvent(String eventName, JSONObject metadata);
}
