// Stand-in for the viewability library (it has no artifact): a session's kind.
package app.ads.internal;

/** Where a viewability session's script runs: in the ad's own web view, or in a web view of its own. */
public enum SessionType {
    EMBEDDED, EMBEDDED_SCRIPT, EXTERNAL
}
