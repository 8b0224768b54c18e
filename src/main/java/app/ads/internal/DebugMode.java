package app.ads.internal;

import android.os.Looper;
import android.util.Base64;

import java.nio.ByteBuffer;
import java.util.UUID;

/** Checks and encodings of the signal client: whether a blocking call came on the main thread; ids as signals. */
public final class DebugMode {
    private DebugMode() {
    }

    /** A call that would block the main thread (the signals are gathered with waits): the caller must use another. */
    public static boolean isEnabled() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    /** An advertising id as a signal: a UUID as its 16 bytes in URL-safe Base64, another id as it is; none for none. */
    public static String encode(String id) {
        if (id == null || id.isEmpty()) {
            return null;
        }
        try {
            UUID uuid = UUID.fromString(id);
            byte[] bytes = ByteBuffer.allocate(16).putLong(uuid.getMostSignificantBits())
                    .putLong(uuid.getLeastSignificantBits()).array();
            return Base64.encodeToString(bytes, Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
        } catch (IllegalArgumentException e) {
            return id;
        }
    }
}
