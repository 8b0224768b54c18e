package app.config.flags;

/** The field map of a {@link FieldSet}. */
public final class ArrayFieldMap<K extends Comparable<K>, V> extends FieldMap<K, V> {
    public ArrayFieldMap(int arraySize) {
        super(arraySize);
    }
}
