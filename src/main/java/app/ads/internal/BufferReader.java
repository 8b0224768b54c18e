package app.ads.internal;

import java.nio.ByteBuffer;

/** Reads the fixed-point numbers of an mp4 transformation matrix. */
public final class BufferReader extends ByteReader {
    public static double readFixedPoint(ByteBuffer buffer) {
        return readFixedPoint1616(buffer);
    }

    /** A 2.30 fixed-point number. */
    public static double readFraction(ByteBuffer buffer) {
        return buffer.getInt() / (double) (1 << 30);
    }
}
