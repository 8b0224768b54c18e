package app.analytics.internal;

import java.util.List;
import java.util.Map;

/** Hands the answer to a remote-config fetch to the analytics service. */
public final class ResultCallback implements FetchCallback {
    public final AnalyticsService service;

    public ResultCallback(AnalyticsService service) {
        this.service = service;
    }

    @Override
    public final void onFetched(String appId, int status, Throwable error, byte[] body, Map<String, List<String>> headers) {
        this.service.onResponse(appId, status, error, body, headers);
    }
}
