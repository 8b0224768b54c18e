/*
 * Reads a whole InputStream into one byte array by filling a queue of ever larger chunks and
 * joining them at the end. Chunks start at 8192 bytes and double after each one is filled. The
 * total is capped at 2147483639 bytes. readBytes hands the queue and the exact byte count to
 * concatBuffers, which copies the chunks out in the order they were filled.
 */
package app.ads.internal;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayDeque;
import java.util.Objects;
import java.util.Queue;

import obfuse.NPStringFog;

public final class StreamUtils {

    public static final OutputStream NULL_OUTPUT_STREAM = new NullOutputStream();

    public static byte[] readBytes(InputStream input) throws IOException {
        // A null stream fails at once with NullPointerException rather than at the first read.
        Objects.requireNonNull(input);
        int bufSize = 8192;
        Queue<byte[]> buffers = new ArrayDeque<>(20);
        int totalRead = 0;

        while (totalRead < 2147483639) {
            // The last chunk is cut short so that the running total can never pass the cap.
            int remaining = Math.min(bufSize, 2147483639 - totalRead);
            byte[] buffer = new byte[remaining];
            buffers.add(buffer);
            int offset = 0;

            while (offset < buffer.length) {
                int n = input.read(buffer, offset, buffer.length - offset);
                if (n == -1) {
                    // The end of the stream can come partway through a chunk. For example, 10000
                    // bytes fill the 8192-byte chunk and put 1808 bytes into the 16384-byte one,
                    // and only those 10000 bytes are copied out.
                    return concatBuffers(buffers, totalRead);
                }
                offset += n;
                totalRead += n;
            }

            // Double the buffer size for the next chunk, saturating at the int range
            long nextBufSize = (long) bufSize + bufSize;
            if (nextBufSize > 2147483647L) {
                bufSize = 2147483647;
            } else if (nextBufSize < -2147483648L) {
                bufSize = -2147483648;
            } else {
                bufSize = (int) nextBufSize;
            }
        }

        // More data past the limit cannot fit into a single array
        if (input.read() != -1) {
            throw new OutOfMemoryError(NPStringFog.decode(""));
        }
        return concatBuffers(buffers, 2147483639);
    }

    public static byte[] concatBuffers(Queue<byte[]> buffers, int totalLength) {
        byte[] result = new byte[totalLength];
        int remaining = totalLength;

        // Every chunk except the last is full, so copying min(remaining, length) from each chunk
        // in queue order rebuilds the stream; an empty stream gives a zero-length array without
        // touching the queue.
        while (remaining > 0) {
            byte[] buffer = buffers.remove();
            int copyLen = Math.min(remaining, buffer.length);
            System.arraycopy(buffer, 0, result, totalLength - remaining, copyLen);
            remaining -= copyLen;
        }
        return result;
    }
}
