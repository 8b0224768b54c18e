package app.ads.internal;

import java.nio.ByteBuffer;

/** XOR of two buffers into a third. */
public final class BufferXor {
    /** Puts {@code length} bytes of {@code x} XOR {@code y} into {@code output}, advancing the three buffers. */
    public static void xorBlock(ByteBuffer output, ByteBuffer x, ByteBuffer y, int length) {
        if (length < 0 || x.remaining() < length || y.remaining() < length || output.remaining() < length) {
            throw new IllegalArgumentException("buffers too short");
        }
        for (int i = 0; i < length; i++) {
            output.put((byte) (x.get() ^ y.get()));
        }
    }
}
