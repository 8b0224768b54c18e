package app.analytics.internal;

import java.util.List;
import java.util.Map;

/** Hands the answer to an upload of an app's bundles to the analytics service. */
public final class UploadCallback implements FetchCallback {
    public final AnalyticsService service;
    public final String appId;

    public UploadCallback(AnalyticsService service, String appId) {
        this.service = service;
        this.appId = appId;
    }

    @Override
    public final void onFetched(String appId, int status, Throwable error, byte[] body, Map<String, List<String>> headers) {
        this.service.handleUploadResult(status, error, body, this.appId);
    }
}
