package app.ads.internal;

/** The consent-preferences signal's last input, which it is made without. */
public final class AccessMarker {
}
