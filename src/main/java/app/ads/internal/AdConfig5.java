package app.ads.internal;

/**
 * The SDK's version as it sends it: the version code of the implementation and of the client library, and whether this
 * copy is the client library.
 */
public final class AdConfig5 extends AdVersionInfo {
    public final int major;
    public final int minor;
    public final boolean isClientLibrary;
    public final boolean clickEnabled;
    public final String versionString;
    /** The SDK version's two parts, as the viewability label reads them. */
    public final int width;
    public final int height;

    public AdConfig5(int versionCode, int clientVersion, boolean isClientLibrary, boolean clickEnabled) {
        super(versionCode);
        this.major = versionCode;
        this.minor = clientVersion;
        this.isClientLibrary = isClientLibrary;
        this.clickEnabled = clickEnabled;
        this.width = versionCode;
        this.height = clientVersion;
        this.versionString = versionCode + "." + clientVersion + "." + (isClientLibrary ? 0 : 1);
    }

    public static AdConfig5 defaultConfig() {
        return new AdConfig5(LocalAdModule.VERSION, LocalAdModule.VERSION, true, false);
    }
}
