package d.i.b.e.g.t;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** Obfuscated name of the services client's list helper: an unmodifiable list of the given items. */
public final class f_2 {
    @SafeVarargs
    public static <T> List<T> c(T... items) {
        return Collections.unmodifiableList(Arrays.asList(items));
    }
}
