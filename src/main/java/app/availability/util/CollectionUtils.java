package app.availability.util;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/** Sets from arrays. */
public final class CollectionUtils {
    private CollectionUtils() {
    }

    public static Set<String> setOf(String[] values) {
        return Collections.unmodifiableSet(new HashSet<>(Arrays.asList(values)));
    }
}
