package util.collect;

import java.util.AbstractCollection;
import java.util.Iterator;

/**
 * Base of the immutable collections, which may stand on a range of an array.
 */
public abstract class ImmutableCollection<E> extends AbstractCollection<E> {
	public abstract int copyIntoArray(Object[] dst, int offset);

	public abstract Object[] internalArray();

	public abstract int internalArrayStart();

	public abstract int internalArrayEnd();

	/**
	 * Whether this is a view of part of a larger collection.
	 */
	public boolean isPartial() {
		return false;
	}

	/** The elements in order (the combined futures' name of {@link #iterator()}). */
	public final Iterator<E> itemIterator() {
		return iterator();
	}
}
