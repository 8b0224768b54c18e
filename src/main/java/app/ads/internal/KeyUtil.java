package app.ads.internal;

/** Keys of the ad SDK's requests. */
public final class KeyUtil {
    private KeyUtil() {
    }

    /** A key as it is sent: none is sent as the empty key. */
    public static String encode(String key) {
        return key == null ? "" : key;
    }
}
