package app.ads.internal;

/** The events of an ad view's lifecycle. */
public enum EventType {
    LOADED, IMPRESSION, CLICKED, CLOSED
}
