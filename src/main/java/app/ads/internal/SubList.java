package app.ads.internal;

import java.util.List;

/** A repeated field: a list that is frozen once its message is built. */
public interface SubList<E> extends List<E> {
    boolean isModifiable();

    default boolean isMutable() {
        return isModifiable();
    }

    void makeImmutable();

    /** A modifiable copy with room for {@code capacity} elements. */
    SubList<E> copyWithCapacity(int capacity);
}
