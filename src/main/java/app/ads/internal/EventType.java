package app.ads.internal;

/** The events of an ad view's lifecycle, numbered as the telemetry record counts them. */
public enum EventType {
    LOADED, IMPRESSION, CLICKED, CLOSED, DESTROYED, OVERSIZED, UNDERSIZED;

    public int getNumber() {
        return ordinal() + 1;
    }
}
