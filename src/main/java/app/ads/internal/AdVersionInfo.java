package app.ads.internal;

/** The SDK's version code, which the initializer compares with the server's minimum. */
public class AdVersionInfo {
    public final int versionCode;

    public AdVersionInfo(int versionCode) {
        this.versionCode = versionCode;
    }
}
