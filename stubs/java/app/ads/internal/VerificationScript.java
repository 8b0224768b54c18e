// Stand-in for the viewability library (it has no artifact): a verification script resource.
package app.ads.internal;

/** A verification script of a viewability session: its vendor, address and parameters. */
public final class VerificationScript {
    public final String vendor;
    public final String url;
    public final String parameters;

    public VerificationScript(String vendor, String url, String parameters) {
        this.vendor = vendor;
        this.url = url;
        this.parameters = parameters;
    }
}
