package app.ads.internal;

import java.nio.ByteBuffer;

/** Reads the big-endian unsigned and fixed-point numbers of mp4 boxes. */
public class ByteReader {
    public static int readUInt16(ByteBuffer buffer) {
        return buffer.getShort() & 0xFFFF;
    }

    public static long readUInt32(ByteBuffer buffer) {
        return buffer.getInt() & 0xFFFFFFFFL;
    }

    public static long readUInt64(ByteBuffer buffer) {
        long value = buffer.getLong();
        if (value < 0) {
            throw new RuntimeException("A 64-bit value past the signed range is not read");
        }
        return value;
    }

    /** A 16.16 fixed-point number. */
    public static double readFixedPoint1616(ByteBuffer buffer) {
        return buffer.getInt() / 65536.0;
    }
}
