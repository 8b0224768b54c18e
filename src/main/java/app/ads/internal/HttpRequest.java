package app.ads.internal;

import java.util.Map;

/** An HTTP request of the SDK: its address, timeout, headers and body (a POST when the body is not empty). */
public final class HttpRequest {
    public final String url;
    public final int timeout;
    public final Map<String, String> headers;
    public final String body;

    public HttpRequest(String url, int timeout, Map<String, String> headers, String body) {
        this.url = url;
        this.timeout = timeout;
        this.headers = headers;
        this.body = body == null ? "" : body;
    }
}
