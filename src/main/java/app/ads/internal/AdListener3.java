package app.ads.internal;

/** Hears the lifecycle events of an ad view. */
public interface AdListener3 {
    void onEvent(EventType type);
}
