package app.ads.internal;

import java.util.List;
import java.util.Map;

/** A source that moves its bytes over HTTP, with the response's headers. */
public interface HttpTransfer {
    Map<String, List<String>> getResponseHeaders();
}
