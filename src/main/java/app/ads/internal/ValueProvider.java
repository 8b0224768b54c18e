package app.ads.internal;

import java.util.Arrays;
import java.util.List;

/** A value's sources, in the order they are asked. */
public final class ValueProvider<T> {
    public final List<ValueType> order;

    public ValueProvider(ValueType first, ValueType second, ValueType last) {
        this.order = Arrays.asList(first, second, last);
    }
}
