package app.ads.internal;

import java.io.InputStream;

import ads.webview.AppUtils;

/** A fetched cached copy: its stream, length, when it was stored and expires, and the cache's flags. */
public final class CacheResult {
    public final InputStream stream;
    public final long length;
    public final long timestamp;
    public final long expiry;
    public final int flags;

    public CacheResult(InputStream stream, long length, long timestamp, long expiry, int flags) {
        this.stream = stream;
        this.length = length;
        this.timestamp = timestamp;
        this.expiry = expiry;
        this.flags = flags;
    }

    public static CacheResult create(InputStream stream, long length, long timestamp, long expiry, int flags) {
        return new CacheResult(stream, length, timestamp, expiry, flags);
    }

    public InputStream getInputStream() {
        return stream;
    }

    public long getContentLength() {
        return length;
    }

    public boolean isFromCache() {
        return (flags & CacheInfo.FROM_CACHE) != 0;
    }

    public boolean isStale() {
        return (flags & CacheInfo.STALE) != 0;
    }

    public boolean isExpired() {
        return expiry > 0 && expiry < AppUtils.getClock().currentTimeMillis();
    }
}
