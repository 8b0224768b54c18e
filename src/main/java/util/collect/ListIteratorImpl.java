package util.collect;

import java.util.NoSuchElementException;

/**
 * Iterator over an immutable list by index.
 */
final class ListIteratorImpl<E> extends UnmodifiableListIterator<E> {
	private final ImmutableList<E> list;
	private int position;

	ListIteratorImpl(final ImmutableList<E> list, final int index) {
		this.list = list;
		this.position = index;
	}

	@Override
	public boolean hasNext() {
		return this.position < this.list.size();
	}

	@Override
	public E next() {
		if (!this.hasNext()) {
			throw new NoSuchElementException();
		}
		return this.list.get(this.position++);
	}

	@Override
	public boolean hasPrevious() {
		return this.position > 0;
	}

	@Override
	public E previous() {
		if (!this.hasPrevious()) {
			throw new NoSuchElementException();
		}
		return this.list.get(--this.position);
	}

	@Override
	public int nextIndex() {
		return this.position;
	}

	@Override
	public int previousIndex() {
		return this.position - 1;
	}
}
