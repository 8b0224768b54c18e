/*
 * Growable, append-only list of primitive longs that avoids boxing; only the first size slots of
 * data hold values.
 */
package app.ads.internal;

import java.util.Arrays;

import obfuse.NPStringFog;

public final class LongArrayBuffer {
    public int size;
    public long[] data = new long[32];

    // The requested capacity is ignored; the buffer always starts with 32 slots.
    public LongArrayBuffer(int capacity) {
        super();
    }

    public final void append(long value) {
        // When the array is full its capacity doubles: 32 becomes 64 on the 33rd append, then 128
        // on the 65th. size is never 0 here because data starts with 32 slots.
        if (size == data.length) {
            data = Arrays.copyOf(data, 2 * size);
        }

        data[size++] = value;
    }

    public final long get(int i) {
        // The bound is size, not data.length, so slots past the last append are never returned.
        if (i >= 0 && i < size) {
            return data[i];
        } else {
            throw new IndexOutOfBoundsException(NPStringFog.decode("") + i + NPStringFog.decode("") + size);
        }
    }

    public final int size(){
        return size;
    }
}
