package util.collect;

/**
 * Null-safe equality.
 */
final class ObjectUtil {
	static boolean equal(final Object a, final Object b) {
		return a == b || (a != null && a.equals(b));
	}
}
