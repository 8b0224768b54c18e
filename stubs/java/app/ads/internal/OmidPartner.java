// Stand-in for the viewability library (it has no artifact): its partner (name and version).
package app.ads.internal;

/** The SDK as the viewability library's partner: its name and version. */
public final class OmidPartner {
    public final String name;
    public final String version;

    public OmidPartner(String name, String version) {
        this.name = name;
        this.version = version;
    }
}
