package app.config.flags;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * A sorted map whose first {@code arraySize} entries count as the array part and the rest as overflow;
 * frozen by {@link #makeImmutable}.
 */
public class FieldMap<K extends Comparable<K>, V> extends TreeMap<K, V> {
    private final int maxArraySize;
    private boolean immutable;

    public FieldMap(int maxArraySize) {
        this.maxArraySize = maxArraySize;
    }

    @Override
    public V put(K key, V value) {
        if (immutable) {
            throw new UnsupportedOperationException();
        }
        return super.put(key, value);
    }

    public void makeImmutable() {
        immutable = true;
    }

    public int arraySize() {
        return Math.min(size(), maxArraySize);
    }

    public Map.Entry<K, V> getArrayEntryAt(int index) {
        return entries().get(index);
    }

    public Iterable<Map.Entry<K, V>> getOverflowEntries() {
        List<Map.Entry<K, V>> entries = entries();
        return entries.subList(arraySize(), entries.size());
    }

    private List<Map.Entry<K, V>> entries() {
        return new ArrayList<>(entrySet());
    }
}
