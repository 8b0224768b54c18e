package d.i.b.e.h;

import app.wrapper.ObjectWrapper;

/** Obfuscated name of the {@link ObjectWrapper} helpers: {@code a4} wraps, {@code g2} unwraps. */
public final class b_2 {
    public static a a4(Object value) {
        return (a) ObjectWrapper.wrap(value);
    }

    public static Object g2(a wrapper) {
        return ObjectWrapper.unwrap(wrapper);
    }
}
