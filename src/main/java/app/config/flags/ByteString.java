package app.config.flags;

import java.util.Arrays;

/** An immutable run of bytes. */
public abstract class ByteString {
    public static final ByteString EMPTY = new SubArrayByteString(new byte[0], 0, 0);

    public final byte[] bytes;

    public ByteString(byte[] bytes) {
        this.bytes = bytes;
    }

    public static ByteString copyFrom(byte[] bytes) {
        return ByteStrings.copyFrom(bytes, 0, bytes.length);
    }

    public static ByteString copyFromUtf8(String text) {
        byte[] bytes = Utf8.encode(text);
        return new SubArrayByteString(bytes, 0, bytes.length);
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
