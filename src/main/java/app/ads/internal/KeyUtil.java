package app.ads.internal;

/** A message as the SDK shows it: trimmed, never null. */
public final class KeyUtil {
    private KeyUtil() {
    }

    public static String normalize(String message) {
        return message == null ? "" : message.trim();
    }
}
