package app.ads.internal;

import java.math.BigInteger;

/** The Poly1305 one-time authenticator (RFC 8439). */
public final class PolyUtil {
    private static final BigInteger P = BigInteger.ONE.shiftLeft(130).subtract(BigInteger.valueOf(5));
    private static final BigInteger CLAMP = new BigInteger("0ffffffc0ffffffc0ffffffc0fffffff", 16);

    /** The 16-byte tag of {@code data} under the 32-byte one-time {@code key}. */
    public static byte[] polyMac(byte[] key, byte[] data) {
        if (key.length != 32) {
            throw new IllegalArgumentException("key must be 32 bytes");
        }
        BigInteger r = littleEndian(key, 0, 16).and(CLAMP);
        BigInteger s = littleEndian(key, 16, 16);
        BigInteger accumulator = BigInteger.ZERO;
        for (int i = 0; i < data.length; i += 16) {
            int length = Math.min(16, data.length - i);
            BigInteger block = littleEndian(data, i, length).setBit(8 * length);
            accumulator = accumulator.add(block).multiply(r).mod(P);
        }
        byte[] sum = accumulator.add(s).toByteArray();
        byte[] tag = new byte[16];
        for (int i = 0; i < 16 && i < sum.length; i++) {
            tag[i] = sum[sum.length - 1 - i];
        }
        return tag;
    }

    private static BigInteger littleEndian(byte[] bytes, int offset, int length) {
        byte[] bigEndian = new byte[length + 1];
        for (int i = 0; i < length; i++) {
            bigEndian[length - i] = bytes[offset + i];
        }
        return new BigInteger(bigEndian);
    }
}
