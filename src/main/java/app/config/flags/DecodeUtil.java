package app.config.flags;

/** Steps of UTF-8 decoding: the kind of a lead byte and the chars of one sequence. */
public final class DecodeUtil {
    public static boolean isOneByte(byte b) {
        return b >= 0;
    }

    public static boolean isTwoBytes(byte b) {
        return b < (byte) 0xE0;
    }

    public static boolean isThreeBytes(byte b) {
        return b < (byte) 0xF0;
    }

    public static void handleTwoBytes(byte b1, byte b2, char[] out, int index) throws ProtoException {
        if (b1 < (byte) 0xC2 || isNotTrailing(b2)) {
            throw ProtoException.invalidUtf8();
        }
        out[index] = (char) (((b1 & 0x1F) << 6) | (b2 & 0x3F));
    }

    public static void handleThreeBytes(byte b1, byte b2, byte b3, char[] out, int index) throws ProtoException {
        if (isNotTrailing(b2) || (b1 == (byte) 0xE0 && b2 < (byte) 0xA0) || (b1 == (byte) 0xED && b2 >= (byte) 0xA0)
                || isNotTrailing(b3)) {
            throw ProtoException.invalidUtf8();
        }
        out[index] = (char) (((b1 & 0x0F) << 12) | ((b2 & 0x3F) << 6) | (b3 & 0x3F));
    }

    public static void handleFourBytes(byte b1, byte b2, byte b3, byte b4, char[] out, int index) throws ProtoException {
        if (isNotTrailing(b2) || (((b1 << 28) + (b2 + 112)) >> 30) != 0 || isNotTrailing(b3) || isNotTrailing(b4)) {
            throw ProtoException.invalidUtf8();
        }
        int codePoint = ((b1 & 0x07) << 18) | ((b2 & 0x3F) << 12) | ((b3 & 0x3F) << 6) | (b4 & 0x3F);
        out[index] = Character.highSurrogate(codePoint);
        out[index + 1] = Character.lowSurrogate(codePoint);
    }

    private static boolean isNotTrailing(byte b) {
        return b > (byte) 0xBF;
    }
}
