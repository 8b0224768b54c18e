package app.ads.internal;

import java.util.AbstractList;
import java.util.List;

/** A read-only view of a list whose elements are converted on access. */
public final class ConvertedList<F, T> extends AbstractList<T> {
    private final List<F> list;
    private final EnumConverter<F, T> converter;

    public ConvertedList(List<F> list, EnumConverter<F, T> converter) {
        this.list = list;
        this.converter = converter;
    }

    @Override
    public T get(int index) {
        return converter.convert(list.get(index));
    }

    @Override
    public int size() {
        return list.size();
    }
}
