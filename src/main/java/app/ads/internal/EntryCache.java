package app.ads.internal;

/** A cache of responses by key. */
public interface EntryCache {
    CacheEntry get(String key);

    void put(String key, CacheEntry entry);

    void initialize();

    /** Marks an entry for refresh, or expires it when fullExpire. */
    void invalidate(String key, boolean fullExpire);
}
