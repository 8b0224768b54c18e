package app.ads.internal;

/** The dispatcher of the cache queue; cleared, it stops. */
public interface RequestCache {
    void clear();
}
