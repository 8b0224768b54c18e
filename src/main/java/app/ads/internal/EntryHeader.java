package app.ads.internal;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** The header of a disk cache file: the entry's key, validators, lifetimes and headers, and the file's size. */
public final class EntryHeader {
    /** The first int of each cache file. */
    public static final int MAGIC = 538247942;

    public long size;
    public final String key;
    public final String etag;
    public final long serverDate;
    public final long lastModified;
    public final long ttl;
    public final long softTtl;
    public final List<HttpHeader> headers;

    public EntryHeader(String key, String etag, long serverDate, long lastModified, long ttl, long softTtl, List<HttpHeader> headers) {
        this.key = key;
        this.etag = etag.isEmpty() ? null : etag;
        this.serverDate = serverDate;
        this.lastModified = lastModified;
        this.ttl = ttl;
        this.softTtl = softTtl;
        this.headers = headers;
    }

    public EntryHeader(String key, CacheEntry entry) {
        this(key, entry.etag == null ? "" : entry.etag, entry.serverDate, entry.lastModified, entry.ttl, entry.softTtl,
                entry.allResponseHeaders != null ? entry.allResponseHeaders : headersOf(entry.responseHeaders));
    }

    public static List<HttpHeader> headersOf(Map<String, String> headers) {
        List<HttpHeader> list = new ArrayList<>();
        if (headers != null) {
            for (Map.Entry<String, String> header : headers.entrySet()) {
                list.add(new HttpHeader(header.getKey(), header.getValue()));
            }
        }
        return list;
    }

    public static EntryHeader readHeader(SizedInputStream in) throws IOException {
        if (DiskBasedCache.readInt(in) != MAGIC) {
            throw new IOException("Not a cache file");
        }
        String key = DiskBasedCache.readString(in);
        String etag = DiskBasedCache.readString(in);
        long serverDate = DiskBasedCache.readLong(in);
        long lastModified = DiskBasedCache.readLong(in);
        long ttl = DiskBasedCache.readLong(in);
        long softTtl = DiskBasedCache.readLong(in);
        int count = DiskBasedCache.readInt(in);
        if (count < 0) {
            throw new IOException("A negative header count");
        }
        List<HttpHeader> headers = new ArrayList<>(count);
        for (int i = 0; i < count; i++) {
            headers.add(new HttpHeader(DiskBasedCache.readString(in), DiskBasedCache.readString(in)));
        }
        return new EntryHeader(key, etag, serverDate, lastModified, ttl, softTtl, headers);
    }
}
