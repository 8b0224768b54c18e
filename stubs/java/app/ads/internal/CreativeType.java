// Stand-in for the viewability library (it has no artifact): a session context's creative type.
package app.ads.internal;

/** The creative that a viewability session's context describes. */
public enum CreativeType {
    NATIVE, VIDEO
}
