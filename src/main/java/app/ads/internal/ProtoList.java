package app.ads.internal;

/** A repeated field under the name the keyset message uses. */
public interface ProtoList<E> extends SubList<E> {
}
