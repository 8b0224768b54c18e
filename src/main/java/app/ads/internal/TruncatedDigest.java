/*
 * Encoder that hashes a string and keeps only its first bitLength bits, returning byteLength
 * bytes. All work happens under the inherited lock, with the digest taken from obtainDigest on
 * every call; if none is available, an empty array is returned.
 */
package app.ads.internal;

import java.nio.charset.Charset;
import java.security.MessageDigest;

import obfuse.NPStringFog;

public final class TruncatedDigest extends Encoder {
    public final int bitLength;
    public final int byteLength;
    public MessageDigest digest;

    public TruncatedDigest(int i) {
        // Rounds the bit count up to whole bytes: 20 bits gives 2 full bytes with 4 bits left
        // over, so byteLength is 3, while 16 gives exactly 2.
        int bytes = i >> 3;
        this.byteLength = (i & 7) > 0 ? bytes + 1 : bytes;
        this.bitLength = i;
    }

    @Override
    public final byte[] hash(String str) {
        byte[] result;
        synchronized (this.lock) {
            this.digest = obtainDigest();
            MessageDigest messageDigest = this.digest;
            if (messageDigest == null) {
                return new byte[0];
            }
            messageDigest.reset();
            this.digest.update(str.getBytes(Charset.forName(NPStringFog.decode(""))));
            byte[] fullHash = this.digest.digest();
            // If the digest is shorter than byteLength, only the digest's length is copied.
            int min = Math.min(fullHash.length, this.byteLength);
            byte[] truncated = new byte[min];
            System.arraycopy(fullHash, 0, truncated, 0, min);
            // When bitLength is not a multiple of 8, the kept bytes are packed into a long,
            // shifted right by the unused bits and written back big-endian. Example with 20 bits:
            // bytes AB CD EF hex form ABCDEF, a shift by 8-4=4 gives ABCDE, stored as 0A BC DE.
            if ((this.bitLength & 7) > 0) {
                // Packing keeps every bit only while byteLength is at most 8, the size of a long.
                long value = 0;
                for (int i = 0; i < truncated.length; i++) {
                    if (i > 0) {
                        value <<= 8;
                    }
                    value += (long) (truncated[i] & 255);
                }
                // Right-align the value to the requested bit length.
                value >>>= 8 - (this.bitLength & 7);
                for (int i2 = this.byteLength - 1; i2 >= 0; i2--) {
                    truncated[i2] = (byte) ((int) (value & 255));
                    value >>>= 8;
                }
            }
            result = truncated;
        }
        return result;
    }
}
