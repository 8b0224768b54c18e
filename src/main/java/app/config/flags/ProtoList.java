package app.config.flags;

import java.util.List;

/** A repeated field: a list that is frozen once its message is built. */
public interface ProtoList<E> extends List<E> {
    boolean isModifiable();

    default boolean isMutable() {
        return isModifiable();
    }

    void makeImmutable();

    /** A modifiable copy with room for {@code capacity} elements. */
    ProtoList<E> withCapacity(int capacity);
}
