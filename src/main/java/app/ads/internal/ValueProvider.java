package app.ads.internal;

import java.util.Arrays;
import java.util.List;

/** A value's sources, in the order they are asked. */
public class ValueProvider<T> {
    public final List<T> order;

    public ValueProvider(T first, T second, T last) {
        this.order = Arrays.asList(first, second, last);
    }
}
