package app.ads.internal;

import android.util.Base64;

/** Reads Base64 text (URL-safe when asked); malformed text is refused. */
public final class Base64Strings {
    private Base64Strings() {
    }

    public static byte[] decode(String text, boolean urlSafe) {
        return Base64.decode(text, urlSafe ? Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING : Base64.DEFAULT);
    }
}
