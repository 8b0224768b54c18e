package app.ads.internal;

import java.util.Map;

/** Reports the video's cache use to the ad's web view. */
public final class StatsReporter implements Runnable {
    public final RequestContext owner;
    public final Map<String, String> extras;

    public StatsReporter(RequestContext owner, Map<String, String> extras) {
        this.owner = owner;
        this.extras = extras;
    }

    @Override
    public void run() {
        owner.reportEvent("videoCache", extras);
    }
}
