package d.i.b.e.a.b0;

/** A mediation adapter's or its network SDK's version (obfuscated name): major, minor and micro. */
public final class x {
    public final int major;
    public final int minor;
    public final int micro;

    public x(int major, int minor, int micro) {
        this.major = major;
        this.minor = minor;
        this.micro = micro;
    }
}
