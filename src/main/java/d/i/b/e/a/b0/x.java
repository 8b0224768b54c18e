package d.i.b.e.a.b0;

/** An adapter's or its network SDK's version (obfuscated name of the version info). */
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
