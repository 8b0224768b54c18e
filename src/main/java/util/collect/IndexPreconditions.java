package util.collect;

import com.google.common.base.Preconditions;

/**
 * Index checks of the immutable lists; Guava's checks do the work.
 */
public final class IndexPreconditions {
	public static void checkElementIndex(final int index, final int size, final String desc) {
		Preconditions.checkElementIndex(index, size, desc);
	}

	public static void checkPositionIndex(final int index, final int size, final String desc) {
		Preconditions.checkPositionIndex(index, size, desc);
	}

	public static void checkPositionIndexes(final int start, final int end, final int size) {
		Preconditions.checkPositionIndexes(start, end, size);
	}
}
