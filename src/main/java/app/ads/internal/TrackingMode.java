package app.ads.internal;

/** When a viewability session counts the impression: by the SDK's display, or by the video's start. */
public enum TrackingMode {
    DEFAULT, ALTERNATE
}
