package app.ads.internal;

import java.util.Arrays;

import obfuse.NPStringFog;

public final class CmacSubkeys {

    // Doubles a 16-byte block in GF(2^128)
    public static byte[] doubleBlock(byte[] block) {
        if (block.length != 16) {
            throw new IllegalArgumentException(NPStringFog.decode(""));
        }
        byte[] result = new byte[16];
        int i = 0;
        while (i < 16) {
            byte b = block[i];
            byte value = (byte) (b + b);
            result[i] = (byte) (value & 254);
            if (i < 15) {
                result[i] = (byte) (result[i] | ((block[i + 1] >> 7) & 0x01)); // Adjust based on the next byte's MSB
            }
            i++;
        }
        result[15] = (byte) (result[15] ^ ((block[0] >> 7) & 135)); // Reduce with 0x87 when the first byte's MSB is set
        return result;
    }

    // Pads a partial block with 0x80 followed by zeros
    public static byte[] padBlock(byte[] data) {
        int length = data.length;
        if (length >= 16) {
            throw new IllegalArgumentException(NPStringFog.decode(""));
        }
        byte[] result = Arrays.copyOf(data, 16);
        result[length] = (byte) 0x80;
        return result;
    }
}
