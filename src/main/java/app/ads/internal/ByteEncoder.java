package app.ads.internal;

import android.util.Base64;

/** The text of a sealed signal: Base64, URL-safe without padding when asked. */
public final class ByteEncoder {
    private ByteEncoder() {
    }

    public static String encode(byte[] bytes, boolean urlSafe) {
        return Base64.encodeToString(bytes, urlSafe ? Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP : Base64.NO_WRAP);
    }
}
