package app.ads.internal;

/** When a viewability session counts the impression: when the ad shows, or when its media starts. */
public enum OmidImpressionType {
    DEFAULT, MEDIA
}
