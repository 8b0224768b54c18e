package app.config.flags;

/** UTF-8 through {@link Utf8Codec}. */
public final class Utf8 {
    private static final Utf8Processor processor = new Utf8Codec();

    public static String decode(byte[] bytes, int index, int size) throws ProtoException {
        return processor.decodeUtf8(bytes, index, size);
    }

    public static byte[] encode(CharSequence text) {
        byte[] out = new byte[text.length() * 3];
        int end = processor.encodeUtf8(text, out, 0, out.length);
        byte[] result = new byte[end];
        System.arraycopy(out, 0, result, 0, end);
        return result;
    }

    public static int incompleteStateOneByte(int first) {
        return first > -12 ? -1 : first;
    }

    public static int incompleteStateTwoBytes(int first, int second) {
        return (first > -12 || second > -65) ? -1 : first ^ (second << 8);
    }

    public static int incompleteStateThreeBytes(int first, int second, int third) {
        return (first > -12 || second > -65 || third > -65) ? -1 : (first ^ (second << 8)) ^ (third << 16);
    }
}
