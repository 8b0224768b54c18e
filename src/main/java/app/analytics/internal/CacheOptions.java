package app.analytics.internal;

/** The options of an event-resolving cache; the cache takes none yet. */
public final class CacheOptions {
}
