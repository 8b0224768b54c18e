package app.config.flags;

import java.util.Arrays;
import java.util.RandomAccess;

/** A repeated {@code int32} field, held unboxed. */
public final class IntList extends AbstractMutableList<Integer> implements RandomAccess {
    public static final IntList EMPTY = new IntList(new int[0], 0);
    private int[] values;
    private int size;

    static {
        EMPTY.makeImmutable();
    }

    private IntList(int[] values, int size) {
        this.values = values;
        this.size = size;
    }

    public int getInt(int index) {
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException(index + " / " + size);
        }
        return values[index];
    }

    public void addInt(int value) {
        ensureMutable();
        if (size == values.length) {
            values = Arrays.copyOf(values, size * 3 / 2 + 1);
        }
        values[size++] = value;
        modCount++;
    }

    @Override
    public Integer get(int index) {
        return getInt(index);
    }

    @Override
    public Integer set(int index, Integer value) {
        ensureMutable();
        int old = getInt(index);
        values[index] = value;
        return old;
    }

    @Override
    public void add(int index, Integer value) {
        ensureMutable();
        if (index < 0 || index > size) {
            throw new IndexOutOfBoundsException(index + " / " + size);
        }
        addInt(0);
        System.arraycopy(values, index, values, index + 1, size - index - 1);
        values[index] = value;
    }

    @Override
    public Integer remove(int index) {
        ensureMutable();
        int old = getInt(index);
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
    public IntList withCapacity(int capacity) {
        if (capacity < size) {
            throw new IllegalArgumentException();
        }
        return new IntList(Arrays.copyOf(values, capacity), size);
    }
}
