package app.analytics.internal;

import java.util.List;
import java.util.Map;

/** The answer of one HTTP request of the analytics engine: status, error, body and headers. */
public interface FetchCallback {
    void onFetched(String appId, int status, Throwable error, byte[] body, Map<String, List<String>> headers);
}
