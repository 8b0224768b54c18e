/*
 * List whose size is fixed at zero whatever array it wraps; the constructor ignores its size
 * argument, and EMPTY is the shared instance that ImmutableList hands out.
 */
package util.collect;

import obfuse.NPStringFog;
import app.availability.common.Preconditions;

/**
 * Immutable list that always reports a size of zero.
 */
public final class EmptyImmutableList<E> extends ImmutableList<E> {
	/**
	 * Empty singleton list.
	 */
	public static final ImmutableList<Object> EMPTY = new EmptyImmutableList<>(new Object[0], 0);

	/**
	 * Elements array.
	 */
	public final transient Object[] elements;

	public EmptyImmutableList(final Object[] elems, final int size) {
		this.elements = elems;
	}

	@Override
	public final int copyIntoArray(
			final Object[] dst,
			final int offset
	) {
		// Copies zero elements, so dst is untouched and the returned next offset equals the one
		// passed in.
		System.arraycopy(
				this.elements,
				0,
				dst,
				offset,
				0
		);
		return offset;
	}

	@Override
	public final int internalArrayStart() {
		return 0;
	}

	@Override
	public final int internalArrayEnd() {
		return 0;
	}

	@Override
	public final Object[] internalArray() {
		return this.elements;
	}

	@Override
	@SuppressWarnings("unchecked")
	public final E get(final int index) {
		// The check is against a size of 0, so no index is in range.
		Preconditions.checkElementIndex(
				index,
				0,
				NPStringFog.decode("")
		);
		return (E) this.elements[index];
	}

	@Override
	public final int size() {
		return 0;
	}
}
