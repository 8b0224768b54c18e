package app.availability.util;

import java.io.Closeable;
import java.io.IOException;

/** Closes a stream, ignoring its failure. */
public final class IoUtils {
    private IoUtils() {
    }

    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
                // nothing to do
            }
        }
    }
}
