package app.ads.internal;

import android.util.Base64;

import java.io.ByteArrayOutputStream;

/** The bytes of a text signature as they are written, and their Base64 form. */
public final class CompressedBuffer {
    public final ByteArrayOutputStream out = new ByteArrayOutputStream();

    @Override
    public String toString() {
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }
}
