package app.ads.internal;

import java.security.GeneralSecurityException;
import java.security.InvalidKeyException;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/** AES-CMAC (RFC 4493) over the subkeys of {@link CmacSubkeys}; the MAC of the AES-EAX and AES-SIV primitives. */
public final class AesCmac {
    private final SecretKeySpec key;
    private final byte[] subkey1;
    private final byte[] subkey2;

    public AesCmac(byte[] key) throws InvalidKeyException {
        this.key = new SecretKeySpec(key, "AES");
        try {
            subkey1 = CmacSubkeys.doubleBlock(ecb().doFinal(new byte[16]));
        } catch (InvalidKeyException e) {
            throw e;
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
        subkey2 = CmacSubkeys.doubleBlock(subkey1);
    }

    private Cipher ecb() throws GeneralSecurityException {
        Cipher cipher = Cipher.getInstance("AES/ECB/NoPadding");
        cipher.init(Cipher.ENCRYPT_MODE, key);
        return cipher;
    }

    static byte[] xor(byte[] x, byte[] y) {
        byte[] result = new byte[16];
        for (int i = 0; i < 16; i++) {
            result[i] = (byte) (x[i] ^ y[i]);
        }
        return result;
    }

    /** The 16-byte CMAC of {@code data}. */
    public byte[] mac(byte[] data) throws GeneralSecurityException {
        Cipher ecb = ecb();
        byte[] block = new byte[16];
        int position = 0;
        while (data.length - position > 16) {
            for (int i = 0; i < 16; i++) {
                block[i] ^= data[position + i];
            }
            block = ecb.doFinal(block);
            position += 16;
        }
        byte[] last = Arrays.copyOfRange(data, position, data.length);
        byte[] lastBlock = last.length == 16 ? xor(last, subkey1) : xor(CmacSubkeys.padBlock(last), subkey2);
        return ecb.doFinal(xor(block, lastBlock));
    }
}
