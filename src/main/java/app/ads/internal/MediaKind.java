package app.ads.internal;

/** What a viewability session measures: a display ad, a priority one, or a video. */
public enum MediaKind {
    DEFAULT, PRIORITY, ALTERNATE
}
