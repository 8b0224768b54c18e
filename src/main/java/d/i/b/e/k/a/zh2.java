package d.i.b.e.k.a;

import app.ads.internal.SubList;

/** Obfuscated name of {@link SubList}: {@code j} is its modifiable copy with room for more elements. */
public interface zh2<E> extends SubList<E> {
    zh2<E> j(int capacity);

    @Override
    default SubList<E> copyWithCapacity(int capacity) {
        return j(capacity);
    }
}
