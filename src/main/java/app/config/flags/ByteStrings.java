package app.config.flags;

/** Makes {@link ByteString}s. */
public final class ByteStrings {
    public static final ByteString EMPTY = new SubArrayByteString(new byte[0], 0, 0);

    public static ByteString copyFrom(byte[] bytes, int offset, int size) {
        checkRange(offset, offset + size, bytes.length);
        byte[] copy = new byte[size];
        System.arraycopy(bytes, offset, copy, 0, size);
        return new SubArrayByteString(copy, 0, size);
    }

    /** Checks {@code 0 <= start <= end <= size} and answers the length of the range. */
    public static int checkRange(int start, int end, int size) {
        int length = end - start;
        if ((start | end | length | (size - end)) < 0) {
            throw new IndexOutOfBoundsException(start + ", " + end + " / " + size);
        }
        return length;
    }
}
