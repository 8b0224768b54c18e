package app.ads.internal;

import android.content.Context;

import org.json.JSONObject;

/** The ad SDK's analytics session of an app's run: it reports its start with the app settings it knows. */
public final class AnalyticsSession {
    private final AnalyticsReporter reporter;
    private final EventDispatcher dispatcher;
    private final String sessionId;

    public AnalyticsSession(Context context, AdConfig5 config, AnalyticsReporter reporter, EventDispatcher dispatcher,
            String sessionId, AdInfo sink) {
        this.reporter = reporter;
        this.dispatcher = dispatcher;
        this.sessionId = sessionId;
    }

    public void start(JSONObject settings) {
        dispatcher.executor.execute(() -> reporter.report("session " + sessionId + " started"
                + (settings == null ? "" : " with settings")));
    }
}
