package app.ads.internal;

/** The sources of the click and view signals, in the order they are tried. */
public enum SignalSource {
    PRIMARY, SECONDARY, TERTIARY
}
