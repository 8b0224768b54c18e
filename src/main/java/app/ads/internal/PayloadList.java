package app.ads.internal;

import java.util.AbstractList;
import java.util.Iterator;
import java.util.List;

/** A list of the boxes read so far, that reads the next ones from the source as they are asked for. */
public final class PayloadList<E> extends AbstractList<E> {
    public final List<E> read;
    public final Iterator<E> source;

    public PayloadList(List<E> read, Iterator<E> source) {
        this.read = read;
        this.source = source;
    }

    @Override
    public E get(int index) {
        while (read.size() <= index && source.hasNext()) {
            read.add(source.next());
        }
        return read.get(index);
    }

    @Override
    public int size() {
        while (source.hasNext()) {
            read.add(source.next());
        }
        return read.size();
    }
}
