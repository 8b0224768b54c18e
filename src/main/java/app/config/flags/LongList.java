package app.config.flags;

import java.util.Arrays;
import java.util.RandomAccess;

/** A repeated {@code int64} field, held unboxed. */
public final class LongList extends AbstractMutableList<Long> implements RandomAccess {
    public static final LongList EMPTY = new LongList(new long[0], 0);
    private long[] values;
    private int size;

    static {
        EMPTY.makeImmutable();
    }

    private LongList(long[] values, int size) {
        this.values = values;
        this.size = size;
    }

    public long getLong(int index) {
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException(index + " / " + size);
        }
        return values[index];
    }

    public void addLong(long value) {
        ensureMutable();
        if (size == values.length) {
            values = Arrays.copyOf(values, size * 3 / 2 + 1);
        }
        values[size++] = value;
        modCount++;
    }

    @Override
    public Long get(int index) {
        return getLong(index);
    }

    @Override
    public Long set(int index, Long value) {
        ensureMutable();
        long old = getLong(index);
        values[index] = value;
        return old;
    }

    @Override
    public void add(int index, Long value) {
        ensureMutable();
        if (index < 0 || index > size) {
            throw new IndexOutOfBoundsException(index + " / " + size);
        }
        addLong(0L);
        System.arraycopy(values, index, values, index + 1, size - index - 1);
        values[index] = value;
    }

    @Override
    public Long remove(int index) {
        ensureMutable();
        long old = getLong(index);
        System.arraycopy(values, index + 1, values, index, size - index - 1);
        size--;
        modCount++;
        return old;
    }

    @Override
    public int size() {
        return size;
    }

    @Override
    public LongList withCapacity(int capacity) {
        if (capacity < size) {
            throw new IllegalArgumentException();
        }
        return new LongList(Arrays.copyOf(values, capacity), size);
    }
}
