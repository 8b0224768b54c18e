package app.ads.internal;

/** Keys of the ad SDK's requests, and its messages as it shows them. */
public final class KeyUtil {
    private KeyUtil() {
    }

    /** A key as it is sent: none is sent as the empty key. */
    public static String encode(String key) {
        return key == null ? "" : key;
    }

    /** A message as the SDK shows it: trimmed, never null. */
    public static String normalize(String message) {
        return message == null ? "" : message.trim();
    }
}
