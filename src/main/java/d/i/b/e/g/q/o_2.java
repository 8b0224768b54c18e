package d.i.b.e.g.q;

import app.availability.common.Preconditions;

/** Obfuscated name of {@link Preconditions}. */
public final class o_2 {
    public static void f(String message) {
        Preconditions.checkMainThread(message);
    }

    public static String g(String string) {
        return Preconditions.checkNotEmpty(string);
    }

    public static <T> T k(T reference) {
        return Preconditions.checkNotNull(reference);
    }

    public static <T> T l(T reference, Object message) {
        return Preconditions.checkNotNull(reference, message);
    }

    public static void o(boolean expression, Object message) {
        Preconditions.checkState(expression, message);
    }
}
