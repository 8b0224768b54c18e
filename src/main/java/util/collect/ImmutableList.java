/*
 * Base for read-only random-access lists: subclasses supply size and get, and this class builds
 * copying, equality, hashing, searching, iteration and sub-lists from those two. Each index-based
 * mutator here throws UnsupportedOperationException. Empty lists share EmptyImmutableList.EMPTY
 * and a single EMPTY_ITERATOR over it.
 */
package util.collect;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

import app.ads.internal.ImmutableSubList;

import obfuse.NPStringFog;
import app.availability.common.Preconditions;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

public abstract class ImmutableList<E> extends ImmutableCollection<E> implements List<E>, RandomAccess {
	/**
	 * Empty, unmodifiable list iterator used by immutable lists.
	 */
	public static final UnmodifiableListIterator<Object> EMPTY_ITERATOR = new ListIteratorImpl<>(EmptyImmutableList.EMPTY, 0);

	/**
	 * Returns the immutable empty list.
	 */
	public static
	<E> ImmutableList<E> empty() {
		// One instance serves every element type because it holds no elements for the unchecked
		// cast to misdescribe.
		return (ImmutableList<E>) EmptyImmutableList.EMPTY;
	}

	/**
	 * This method is not implemented for immutable collections.
	 */
	@Deprecated
	@Override
	public final void add(
			final int index,
			final E element
	) {
		throw new UnsupportedOperationException();
	}

	/**
	 * This method is not implemented for immutable collections.
	 */
	@Deprecated
	@Override
	public final boolean addAll(
			final int index,
			final Collection<? extends E> elements
	) {
		throw new UnsupportedOperationException();
	}

	@Override
	public int copyIntoArray(
			final Object[] dst,
			final int offset
	) {
		final int sizev = this.size();
		for (int i = 0; i < sizev; ++i) {
			dst[offset + i] = this.get(i);
		}
		// Returns the next free slot. With size 3 and offset 2, dst[2] through dst[4] are filled
		// and 5 is returned, so dst must have that much room.
		return offset + sizev;
	}

	@Override
	public final boolean contains(
			final @NullableDecl Object object
	) {
		// Because indexOf rejects null, contains(null) is false.
		return this.indexOf(object) >= 0;
	}

	@Override
	public final boolean equals(final @NullableDecl Object object) {
		if (object == this) {
			return true;
		}
		if (object instanceof List) {
			final List<?> l = (List<?>) object;
			final int sizev = this.size();
			if (sizev == l.size()) {
				// Random-access lists are compared by index. Other lists are compared by walking
				// both iterators, and the final check confirms the other list has no extra
				// elements.
				if (l instanceof RandomAccess) {
					for (int i = 0; i < sizev; ++i) {
						if (!ObjectUtil.equal(
								this.get(i),
								l.get(i)
						)) {
							return false;
						}
					}
					return true;
				}
				final Iterator<E> si = this.iterator();
				final Iterator<?> li = l.iterator();
				while (si.hasNext()) {
					if (!li.hasNext() || !ObjectUtil.equal(
							si.next(),
							li.next()
					)) {
						return false;
					}
				}
				return !li.hasNext();
			}
		}
		return false;
	}

	@Override
	public ImmutableList<E> subList(
			final int fromIndex,
			final int toIndex
	) {
		Preconditions.checkPositionIndexes(
				fromIndex,
				toIndex,
				this.size()
		);
		final int length = toIndex - fromIndex;
		// After the bounds check, a length equal to size means the whole list, so this list is
		// returned. For example, size 5 and subList(1, 3) gives length 2 and a view starting at
		// index 1.
		if (length == this.size()) {
			return this;
		} else if (length == 0) {
			return (ImmutableList<E>) EmptyImmutableList.EMPTY;
		} else {
			return new ImmutableSubList(
					this,
					fromIndex,
					length
			);
		}
	}

	@Override
	public final int hashCode() {
		int hashCode = 1;
		final int sizev = this.size();
		for (int i = 0; i < sizev; ++i) {
			hashCode *= 31;
			// Same recurrence as List.hashCode: for element hashes 2 and 5, 1*31+2 = 33, then
			// 33*31+5 = 1028.
			hashCode += this.get(i).hashCode();
		}
		return hashCode;
	}

	@Override
	public final int indexOf(final @NullableDecl Object object) {
		// Null is never searched for, so it always gives -1.
		if (object == null) {
			return -1;
		}
		final int sizev = this.size();
		for (int i = 0; i < sizev; ++i) {
			if (object.equals(this.get(i))) {
				return i;
			}
		}
		return -1;
	}

	@Override
	public final Iterator<E> iterator() {
		return this.listIterator(0);
	}

	@Override
	public final UnmodifiableListIterator<E> listIterator(final int index) {
		// index may equal size, which places the iterator after the last element. An empty list
		// returns the shared iterator, and only index 0 passes the check for it.
		Preconditions.checkPositionIndex(
				index,
				this.size(),
				NPStringFog.decode("")
		);
		if (this.isEmpty()) {
			return (UnmodifiableListIterator<E>) EMPTY_ITERATOR;
		} else {
			return new ListIteratorImpl<>(
					this,
					index
			);
		}
	}

	@Override
	public final int lastIndexOf(
			final @NullableDecl Object object
	) {
		if (object == null) {
			return -1;
		}
		// Scans from the end so that the last match is found first.
		for (int i = this.size() - 1; i >= 0; --i) {
			if (object.equals(this.get(i))) {
				return i;
			}
		}
		return -1;
	}

	@Override
	public final ListIterator<E> listIterator() {
		return this.listIterator(0);
	}

	/**
	 * This method is not implemented for immutable collections.
	 */
	@Deprecated
	@Override
	public final E remove(final int index) {
		throw new UnsupportedOperationException();
	}

	/**
	 * This method is not implemented for immutable collections.
	 */
	@Deprecated
	@Override
	public final E set(
			final int index,
			final E element
	) {
		throw new UnsupportedOperationException();
	}
}
