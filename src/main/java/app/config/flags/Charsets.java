package app.config.flags;

import java.nio.charset.Charset;

public final class Charsets {
    public static final Charset CHARSET = Charset.forName("UTF-8");

    public static <T> T checkNotNull(T value) {
        if (value == null) {
            throw new NullPointerException();
        }
        return value;
    }

    public static <T> T checkNotNull(T value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }
}
