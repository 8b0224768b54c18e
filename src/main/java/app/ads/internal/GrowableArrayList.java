/*
 * Implements a mutable list over a backing array that may be longer than size, growing it to
 * size*3/2+1 when full. Every mutator calls ensureMutable first and bumps modCount, and indexes
 * are checked against size, not the array length. A shared EMPTY instance is made immutable at
 * class load and returned by empty().
 */
package app.ads.internal;

import java.util.Arrays;
import java.util.RandomAccess;

import obfuse.NPStringFog;

public final class GrowableArrayList<E> extends AbstractMutableList<E> implements RandomAccess {
	public static final GrowableArrayList<Object> EMPTY = new GrowableArrayList(new Object[0], 0);

	/**
	 * Slots at index size and beyond are spare capacity; only the first size entries are list
	 * contents.
	 */
	public E[] elements;
	public int size;


	static {
		// Runs once when the class loads, right after EMPTY is built, so empty() only ever returns
		// the frozen instance.
		EMPTY.makeImmutable();
	}

	public GrowableArrayList(E[] elements, int size) {
		this.elements = elements;
		this.size = size;
	}

	public static <E> GrowableArrayList<E> empty() {
		return (GrowableArrayList<E>) EMPTY;
	}

	@Override
	public final void add(int index, E element) {
		this.ensureMutable();
		// An index equal to size appends; any index outside 0..size falls through to the
		// exception.
		if (index >= 0) {
			int currentSize = this.size;
			if (index <= currentSize) {
				E[] array = this.elements;
				if (currentSize < array.length) {
					System.arraycopy(array, index, array, index + 1, currentSize - index);
				} else {
					// The new capacity is size*3/2+1, so a full array of 4 grows to 7 and one of 0
					// grows to 1. Elements before and after index are copied separately, leaving
					// the slot at index free for the new element.
					Object[] grown = new Object[currentSize * 3 / 2 + 1];
					System.arraycopy(array, 0, grown, 0, index);
					System.arraycopy(this.elements, index, grown, index + 1, this.size - index);
					this.elements = (E[]) grown;
				}

				this.elements[index] = element;
				++this.size;
				++this.modCount;
				return;
			}
		}

		throw new IndexOutOfBoundsException(this.outOfBoundsMessage(index));
	}

	@Override
	public final boolean add(E element) {
		this.ensureMutable();
		int currentSize = this.size;
		E[] array = this.elements;
		// The array grows only when every slot is used.
		if (currentSize == array.length) {
			this.elements = Arrays.copyOf(array, currentSize * 3 / 2 + 1);
		}

		this.elements[this.size++] = element;
		++this.modCount;
		return true;
	}

	public final void checkIndex(int index) {
		if (index < 0 || index >= this.size) {
			throw new IndexOutOfBoundsException(this.outOfBoundsMessage(index));
		}
	}

	@Override
	public final E get(int index) {
		this.checkIndex(index);
		return this.elements[index];
	}

	public final String outOfBoundsMessage(int index) {
		int currentSize = this.size;
		StringBuilder builder = new StringBuilder(35);
		return builder.append(NPStringFog.decode("")).append(index).append(NPStringFog.decode("")).append(currentSize).toString();
	}

	@Override
	public final SubList copyWithCapacity(int capacity) {
		// A capacity below size would drop elements, so it is rejected. Arrays.copyOf pads any
		// extra slots with null.
		if (capacity >= this.size) {
			Object[] copy = Arrays.copyOf(this.elements, capacity);
			return new GrowableArrayList(copy, this.size);
		} else {
			throw new IllegalArgumentException();
		}
	}

	@Override
	public final E remove(int index) {
		this.ensureMutable();
		this.checkIndex(index);
		E[] array = this.elements;
		Object removed = array[index];
		int currentSize = this.size;
		// No shift is needed when the last element is removed. The vacated final slot keeps its
		// old reference.
		if (index < currentSize - 1) {
			System.arraycopy(array, index + 1, array, index, currentSize - index - 1);
		}

		--this.size;
		++this.modCount;
		return (E) removed;
	}

	@Override
	public final E set(int index, E element) {
		this.ensureMutable();
		this.checkIndex(index);
		E[] array = this.elements;
		Object previous = array[index];
		array[index] = element;
		++this.modCount;
		return (E) previous;
	}

	@Override
	public final int size() {
		return this.size;
	}
}
