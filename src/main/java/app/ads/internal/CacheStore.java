package app.ads.internal;

/** The view-event bridge of the SDK's service. */
public final class CacheStore extends ViewEventBridge {
}
