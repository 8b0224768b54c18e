package app.config.flags;

import java.util.Arrays;

/** An immutable run of bytes. */
public abstract class ByteString {
    public final byte[] bytes;

    public ByteString(byte[] bytes) {
        this.bytes = bytes;
    }

    public abstract int getOffsetInArray();

    public abstract byte byteAtChecked(int index);

    public abstract byte byteAtUnchecked(int index);

    public abstract int size();

    public final byte[] toByteArray() {
        int offset = getOffsetInArray();
        return Arrays.copyOfRange(bytes, offset, offset + size());
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof ByteString && Arrays.equals(toByteArray(), ((ByteString) other).toByteArray());
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(toByteArray());
    }
}
