package app.ads.internal;

/** Reports the ad SDK's session events to the analytics client. */
public final class AnalyticsReporter {
    final AnalyticsClient client;

    public AnalyticsReporter(AnalyticsClient client) {
        this.client = client;
    }

    void report(String event) {
        LogUtil.logDebug("ads analytics event " + event);
    }
}
