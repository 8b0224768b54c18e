package d.i.b.e.k.a;

import java.util.Objects;

/** The repeated fields' helpers: {@code a} refuses null, {@code e} hashes a 64-bit value. */
public final class ai2 {
    private ai2() {
    }

    public static <T> T a(T value) {
        return Objects.requireNonNull(value);
    }

    public static int e(long value) {
        return Long.hashCode(value);
    }
}
