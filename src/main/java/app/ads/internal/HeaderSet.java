package app.ads.internal;

import java.util.HashMap;
import java.util.Map;

/** The headers that a fetcher adds to each of its requests. */
public final class HeaderSet {
    public final Map<String, String> headers = new HashMap<>();
}
