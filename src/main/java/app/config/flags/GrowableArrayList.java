package app.config.flags;

import java.util.Arrays;
import java.util.RandomAccess;

import obfuse.NPStringFog;

public final class GrowableArrayList<E> extends AbstractMutableList<E> implements RandomAccess {
    public static final GrowableArrayList<Object> EMPTY;
    public E[] elements;
    public int count;

    static {
        GrowableArrayList<Object> growableArrayList = new GrowableArrayList<>(new Object[0], 0);
        EMPTY = growableArrayList;
        growableArrayList.makeImmutable();
    }

    public GrowableArrayList(E[] eArr, int i) {
        this.elements = eArr;
        this.count = i;
    }

    public final void checkIndex(int i) {
        if (i < 0 || i >= this.count) {
            throw new IndexOutOfBoundsException(outOfBoundsMessage(i));
        }
    }

    public static <E> GrowableArrayList<E> emptyList() {
        return (GrowableArrayList<E>) EMPTY;
    }

    public final String outOfBoundsMessage(int i) {
        int i2 = this.count;
        StringBuilder sb = new StringBuilder(35);
        sb.append(NPStringFog.decode(""));
        sb.append(i);
        sb.append(NPStringFog.decode(""));
        sb.append(i2);
        return sb.toString();
    }

    @Override
    public final void add(int i, E e) {
        ensureMutable();
        int i2 = this.count;
        if (i < 0 || i > i2) {
            throw new IndexOutOfBoundsException(outOfBoundsMessage(i));
        }
        E[] eArr = this.elements;
        if (i2 < eArr.length) {
            System.arraycopy(eArr, i, eArr, i + 1, i2 - i);
        } else {
            E[] eArr2 = (E[]) new Object[((i2 * 3) / 2) + 1];
            System.arraycopy(eArr, 0, eArr2, 0, i);
            System.arraycopy(this.elements, i, eArr2, i + 1, this.count - i);
            this.elements = eArr2;
        }
        this.elements[i] = e;
        this.count++;
        this.modCount++;
    }

    @Override
    public final boolean add(E e) {
        ensureMutable();
        int i = this.count;
        E[] eArr = this.elements;
        if (i == eArr.length) {
            this.elements = (E[]) Arrays.copyOf(eArr, ((i * 3) / 2) + 1);
        }
        E[] eArr2 = this.elements;
        int i2 = this.count;
        this.count = i2 + 1;
        eArr2[i2] = e;
        this.modCount++;
        return true;
    }

    @Override // java.util.AbstractList, java.util.List
    public final E get(int i) {
        checkIndex(i);
        return this.elements[i];
    }

    @Override // app.config.flags.ProtoList
    public final ProtoList withCapacity(int i) {
        if (i >= this.count) {
            E[] eArrCopyOf = (E[]) Arrays.copyOf(this.elements, i);
            return new GrowableArrayList(eArrCopyOf, this.count);
        }
        throw new IllegalArgumentException();
    }

    @Override // java.util.AbstractList, java.util.List
    public final E remove(int i) {
        ensureMutable();
        checkIndex(i);
        E[] eArr = this.elements;
        E e = eArr[i];
        int i2 = this.count;
        if (i < i2 - 1) {
            System.arraycopy(eArr, i + 1, eArr, i, (i2 - i) - 1);
        }
        this.count--;
        this.modCount++;
        return e;
    }

    @Override // java.util.AbstractList, java.util.List
    public final E set(int i, E e) {
        ensureMutable();
        checkIndex(i);
        E[] eArr = this.elements;
        E e2 = eArr[i];
        eArr[i] = e;
        this.modCount++;
        return e2;
    }

    @Override
    public final int size() {
        return this.count;
    }
}
