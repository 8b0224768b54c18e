package app.ads.internal;

/** A value of the platform's build, read from the system properties. */
public final class BuildInfo {
    /** The processor architecture of the running VM. */
    public static final BuildInfo CPU_ARCH = new BuildInfo("os.arch");

    private final String property;

    private BuildInfo(String property) {
        this.property = property;
    }

    public String getValue() {
        return System.getProperty(property);
    }
}
