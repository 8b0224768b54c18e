package app.availability.common;

import java.util.Arrays;

/** Equality and hash codes of the libraries' value classes, null-safe. */
public final class HashUtils {
    private HashUtils() {
    }

    public static boolean equal(Object a, Object b) {
        return a == b || (a != null && a.equals(b));
    }

    public static int hash(Object... values) {
        return Arrays.hashCode(values);
    }
}
