package app.ads.internal;

/** Text helpers of the ad SDK. */
public final class TextUtil {
    private TextUtil() {
    }

    public static boolean equalsIgnoreCase(String a, String b) {
        return a == null ? b == null : a.equalsIgnoreCase(b);
    }
}
