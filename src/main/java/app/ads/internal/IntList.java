package app.ads.internal;

import java.util.ArrayList;

/** A repeated int field (enum numbers). */
public final class IntList extends AbstractMutableList<Integer> {
    public static final IntList EMPTY = new IntList(0);

    static {
        EMPTY.makeImmutable();
    }

    private final ArrayList<Integer> values;

    public IntList(int capacity) {
        values = new ArrayList<>(capacity);
    }

    public void addInt(int value) {
        add(value);
    }

    @Override
    public Integer get(int index) {
        return values.get(index);
    }

    @Override
    public Integer set(int index, Integer value) {
        ensureMutable();
        return values.set(index, value);
    }

    @Override
    public void add(int index, Integer value) {
        ensureMutable();
        values.add(index, value);
        modCount++;
    }

    @Override
    public Integer remove(int index) {
        ensureMutable();
        modCount++;
        return values.remove(index);
    }

    @Override
    public int size() {
        return values.size();
    }

    @Override
    public IntList copyWithCapacity(int capacity) {
        IntList copy = new IntList(capacity);
        copy.values.addAll(values);
        return copy;
    }
}
