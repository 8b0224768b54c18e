package util.collect;

import java.util.ListIterator;

/**
 * List iterator that refuses every change.
 */
public abstract class UnmodifiableListIterator<E> implements ListIterator<E> {
	@Deprecated
	@Override
	public final void remove() {
		throw new UnsupportedOperationException();
	}

	@Deprecated
	@Override
	public final void set(final E element) {
		throw new UnsupportedOperationException();
	}

	@Deprecated
	@Override
	public final void add(final E element) {
		throw new UnsupportedOperationException();
	}
}
