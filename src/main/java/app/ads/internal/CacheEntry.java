package app.ads.internal;

import java.util.List;
import java.util.Map;

/** A cached response: its body, validators, lifetimes and headers. */
public class CacheEntry {
    public byte[] data;
    public String etag;
    public long serverDate;
    public long lastModified;
    /** The time after which the entry is expired. */
    public long ttl;
    /** The time after which the entry should be refreshed. */
    public long softTtl;
    public Map<String, String> responseHeaders;
    public List<HttpHeader> allResponseHeaders;

    public boolean isExpired(long now) {
        return ttl < now;
    }
}
