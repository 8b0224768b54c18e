package app.ads.internal;

import java.util.List;
import java.util.Map;

/** The answer to an {@link HttpRequest}: status, headers, body and how long it took. */
public final class HttpResponse implements NetworkResponse {
    public int statusCode;
    public Map<String, List<String>> headers;
    public String body;
    public long elapsedMillis;

    @Override
    public Map<String, List<String>> getHeaders() {
        return headers;
    }
}
