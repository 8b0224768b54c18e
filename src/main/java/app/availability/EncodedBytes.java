package app.availability;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/** Certificate bytes, held as a string of Latin-1 characters in the code. */
public final class EncodedBytes {
    private final byte[] bytes;

    public EncodedBytes(byte[] bytes) {
        this.bytes = bytes.clone();
    }

    public static EncodedBytes fromString(String latin1) {
        return new EncodedBytes(latin1.getBytes(StandardCharsets.ISO_8859_1));
    }

    public byte[] getBytes() {
        return bytes.clone();
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof EncodedBytes && Arrays.equals(((EncodedBytes) o).bytes, bytes);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(bytes);
    }
}
