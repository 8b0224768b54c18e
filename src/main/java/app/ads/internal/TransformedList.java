package app.ads.internal;

import java.util.AbstractList;
import java.util.List;

/** A view of a list whose elements are those of the list passed through a function, each time they are read. */
public final class TransformedList<F, T> extends AbstractList<T> {
    private final List<F> source;
    private final Mapper<? super F, ? extends T> function;

    public TransformedList(List<F> source, Mapper<? super F, ? extends T> function) {
        this.source = source;
        this.function = function;
    }

    @Override
    public T get(int index) {
        return function.apply(source.get(index));
    }

    @Override
    public int size() {
        return source.size();
    }
}
