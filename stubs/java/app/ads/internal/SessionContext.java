// Stand-in for the viewability library (it has no artifact): a session's context (its partner).
package app.ads.internal;

/** Who runs a viewability session: the SDK as the library's partner, by name and version. */
public final class SessionContext {
    private final String owner;

    public SessionContext(String owner) {
        this.owner = owner;
    }

    public String getOwner() {
        return owner;
    }
}
