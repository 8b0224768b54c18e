/*
 * Growable list of primitive doubles backed by d_4, whose first e slots hold the elements. get,
 * set, remove and add(int, Object) check indices against e and move elements with
 * System.arraycopy. The add paths grow a full array to size*3/2+1. Each mutator calls d() before
 * changing anything. remove, removeRange, add(int, Object) and addAll bump modCount. A zero-length
 * shared instance c is built once in the static block, and u() is called on it.
 */
package d.i.b.e.k.a;

import java.util.Arrays;
import java.util.Collection;
import java.util.RandomAccess;

import obfuse.NPStringFog;

public final class zg2 extends yf2 implements RandomAccess, zh2, ej2 {
    public static final zg2 c;
    /**
     * Backing array. Its length is the capacity, which can exceed e, and slots from e onward hold
     * no elements.
     */
    public double[] d_4;
    /**
     * Number of elements in use at the front of d_4.
     */
    public int e;

    static {
        zg2 emptyList = new zg2(new double[0], 0);
        c = emptyList;
        emptyList.u();
    }

    /**
     * Starts empty with room for 10 elements before the first growth.
     */
    public zg2() {
        this(new double[10], 0);
    }

    public zg2(double[] elements, int size) {
        this.d_4 = elements;
        this.e = size;
    }

    public final String h(int i) {
        int size = this.e;
        StringBuilder sb = new StringBuilder(35);
        sb.append(NPStringFog.decode(""));
        sb.append(i);
        sb.append(NPStringFog.decode(""));
        sb.append(size);
        return sb.toString();
    }

    /**
     * Copies into a new list with capacity i and the same elements. An i below the current size
     * throws IllegalArgumentException. With size 3, j(8) gives an array of length 8 holding the
     * first 3 values.
     */
    @Override
    public final zh2 j(int i) {
        int size = this.e;
        if (i >= size) {
            return new zg2(Arrays.copyOf(this.d_4, i), this.e);
        }
        throw new IllegalArgumentException();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof zg2)) {
            return super.equals(obj);
        }
        zg2 other = (zg2) obj;
        if (this.e != other.e) {
            return false;
        }
        double[] otherValues = other.d_4;
        for (int i = 0; i < this.e; i++) {
            // Compares bit patterns, so NaN equals NaN while 0.0 and -0.0 differ. Lists of another
            // type fall back to super.equals.
            if (Double.doubleToLongBits(this.d_4[i]) != Double.doubleToLongBits(otherValues[i])) {
                return false;
            }
        }
        return true;
    }

    public final void g(int i) {
        if (i < 0 || i >= this.e) {
            throw new IndexOutOfBoundsException(h(i));
        }
    }

    @Override
    public final Object get(int i) {
        g(i);
        return Double.valueOf(this.d_4[i]);
    }

    @Override
    public final int hashCode() {
        int i = 1;
        for (int index = 0; index < this.e; index++) {
            // Hashes the same bit patterns that equals compares, so equal lists get equal hashes.
            i = (i * 31) + ai2.e(Double.doubleToLongBits(this.d_4[index]));
        }
        return i;
    }

    @Override
    public final int indexOf(Object obj) {
        if (!(obj instanceof Double)) {
            return -1;
        }
        double doubleValue = ((Double) obj).doubleValue();
        int count = this.e;
        for (int i = 0; i < count; i++) {
            // Uses == instead of bit patterns, so NaN is never found and 0.0 matches -0.0.
            if (this.d_4[i] == doubleValue) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public final Object remove(int i) {
        d();
        g(i);
        double[] values = this.d_4;
        double removed = values[i];
        int size = this.e;
        // Shifts only when the removed slot is not the last. With size 4 and i 1, the two later
        // elements move down one slot.
        if (i < size - 1) {
            System.arraycopy(values, i + 1, values, i, (size - i) - 1);
        }
        this.e--;
        this.modCount++;
        return Double.valueOf(removed);
    }

    @Override
    public final void removeRange(int i, int toIndex) {
        d();
        if (toIndex < i) {
            throw new IndexOutOfBoundsException(NPStringFog.decode(""));
        }
        double[] values = this.d_4;
        // Moves the tail from toIndex down to i and shrinks e by the gap. With size 5,
        // removeRange(1, 3) copies 2 values and leaves size 3.
        System.arraycopy(values, toIndex, values, i, this.e - toIndex);
        this.e -= toIndex - i;
        this.modCount++;
    }

    @Override
    public final Object set(int i, Object obj) {
        // The cast runs before d() and the index check, so a null argument (NullPointerException)
        // or a non-Double argument (ClassCastException) fails first.
        double doubleValue = ((Double) obj).doubleValue();
        d();
        g(i);
        double[] values = this.d_4;
        double previous = values[i];
        values[i] = doubleValue;
        return Double.valueOf(previous);
    }

    @Override
    public final int size() {
        return this.e;
    }

    @Override
    public final void add(int i, Object obj) {
        double doubleValue = ((Double) obj).doubleValue();
        d();
        int size = this.e;
        // i may equal size, which appends.
        if (i < 0 || i > size) {
            throw new IndexOutOfBoundsException(h(i));
        }
        double[] values = this.d_4;
        if (size < values.length) {
            System.arraycopy(values, i, values, i + 1, size - i);
        } else {
            // When full, grows to size*3/2+1 and copies the two halves around the gap at i. Size
            // 10 becomes capacity 16.
            double[] grown = new double[(((size * 3) / 2) + 1)];
            System.arraycopy(values, 0, grown, 0, i);
            System.arraycopy(this.d_4, i, grown, i + 1, this.e - i);
            this.d_4 = grown;
        }
        this.d_4[i] = doubleValue;
        this.e++;
        this.modCount++;
    }

    @Override
    public final boolean add(Object obj) {
        e(((Double) obj).doubleValue());
        return true;
    }

    @Override
    public final boolean addAll(Collection collection) {
        d();
        ai2.a(collection);
        // Other collections take the superclass path.
        if (!(collection instanceof zg2)) {
            return super.addAll(collection);
        }
        zg2 other = (zg2) collection;
        int otherSize = other.e;
        // An empty argument changes nothing and returns false without touching modCount.
        if (otherSize == 0) {
            return false;
        }
        int size = this.e;
        // The combined count must fit in an int, or OutOfMemoryError is thrown. Growth here is to
        // exactly the combined size, not by the 3/2 rule.
        if (Integer.MAX_VALUE - size >= otherSize) {
            int newSize = size + otherSize;
            double[] values = this.d_4;
            if (newSize > values.length) {
                this.d_4 = Arrays.copyOf(values, newSize);
            }
            System.arraycopy(other.d_4, 0, this.d_4, this.e, other.e);
            this.e = newSize;
            this.modCount++;
            return true;
        }
        throw new OutOfMemoryError();
    }

    @Override
    public final boolean contains(Object obj) {
        return indexOf(obj) != -1;
    }

    public final void e(double value) {
        d();
        int size = this.e;
        double[] values = this.d_4;
        if (size == values.length) {
            // Same 3/2+1 growth as add(int, Object). On the zero-capacity array of c this gives
            // length 1, since 0*3/2+1 is 1.
            double[] grown = new double[(((size * 3) / 2) + 1)];
            System.arraycopy(values, 0, grown, 0, size);
            this.d_4 = grown;
        }
        double[] current = this.d_4;
        int index = this.e;
        this.e = index + 1;
        current[index] = value;
    }
}
