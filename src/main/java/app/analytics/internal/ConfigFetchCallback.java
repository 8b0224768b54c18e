package app.analytics.internal;

import java.util.List;
import java.util.Map;

/** Hands the answer to the deferred deep-link fetch to the analytics manager. */
public final class ConfigFetchCallback implements FetchCallback {
    public final AppMeasurementManager manager;

    public ConfigFetchCallback(AppMeasurementManager manager) {
        this.manager = manager;
    }

    @Override
    public final void onFetched(String appId, int status, Throwable error, byte[] body, Map<String, List<String>> headers) {
        this.manager.onConfigFetched(appId, status, error, body, headers);
    }
}
