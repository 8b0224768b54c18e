package app.ads.internal;

import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.util.Arrays;

import javax.crypto.AEADBadTagException;
import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES-EAX, the AEAD of the AES key manager ({@link SignatureKeyFactory}): a random nonce of the key's IV size, the
 * AES-CTR ciphertext and a 16-byte tag, the OMAC (CMAC, see {@link CmacSubkeys}) of nonce, associated data and ciphertext.
 */
public final class Signer implements AeadPrimitive {
    private static final int TAG_SIZE = 16;

    private final SecretKeySpec key;
    private final int ivSize;
    private final byte[] subkey1;
    private final byte[] subkey2;

    public Signer(byte[] key, int ivSize) throws InvalidAlgorithmParameterException, InvalidKeyException {
        KeyValidators.validateKeySize(key.length);
        if (ivSize != 12 && ivSize != 16) {
            throw new InvalidAlgorithmParameterException("IV size must be 12 or 16 bytes");
        }
        this.key = new SecretKeySpec(key, "AES");
        this.ivSize = ivSize;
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

    private static byte[] xor(byte[] x, byte[] y) {
        byte[] result = new byte[TAG_SIZE];
        for (int i = 0; i < TAG_SIZE; i++) {
            result[i] = (byte) (x[i] ^ y[i]);
        }
        return result;
    }

    /** CMAC of one block holding {@code tag} followed by {@code data[offset, offset + length)}. */
    private byte[] omac(Cipher ecb, int tag, byte[] data, int offset, int length) throws GeneralSecurityException {
        byte[] block = new byte[16];
        block[15] = (byte) tag;
        if (length == 0) {
            return ecb.doFinal(xor(block, subkey1));
        }
        block = ecb.doFinal(block);
        int position = 0;
        while (length - position > 16) {
            for (int i = 0; i < 16; i++) {
                block[i] ^= data[offset + position + i];
            }
            block = ecb.doFinal(block);
            position += 16;
        }
        byte[] last = Arrays.copyOfRange(data, offset + position, offset + length);
        byte[] lastBlock = last.length == 16 ? xor(last, subkey1) : xor(CmacSubkeys.padBlock(last), subkey2);
        return ecb.doFinal(xor(block, lastBlock));
    }

    private byte[] ctr(byte[] counter, byte[] input, int offset, int length) throws GeneralSecurityException {
        Cipher cipher = Cipher.getInstance("AES/CTR/NoPadding");
        cipher.init(Cipher.ENCRYPT_MODE, key, new IvParameterSpec(counter));
        return cipher.doFinal(input, offset, length);
    }

    @Override
    public byte[] encrypt(byte[] plaintext, byte[] associatedData) throws GeneralSecurityException {
        byte[] nonce = NonceGenerator.generate(ivSize);
        Cipher ecb = ecb();
        byte[] n = omac(ecb, 0, nonce, 0, ivSize);
        byte[] ciphertext = ctr(n, plaintext, 0, plaintext.length);
        byte[] tag = xor(xor(n, omac(ecb, 1, associatedData, 0, associatedData.length)),
                omac(ecb, 2, ciphertext, 0, ciphertext.length));
        byte[] output = new byte[ivSize + ciphertext.length + TAG_SIZE];
        System.arraycopy(nonce, 0, output, 0, ivSize);
        System.arraycopy(ciphertext, 0, output, ivSize, ciphertext.length);
        System.arraycopy(tag, 0, output, ivSize + ciphertext.length, TAG_SIZE);
        return output;
    }

    @Override
    public byte[] decrypt(byte[] ciphertext, byte[] associatedData) throws GeneralSecurityException {
        int length = ciphertext.length - ivSize - TAG_SIZE;
        if (length < 0) {
            throw new GeneralSecurityException("ciphertext too short");
        }
        Cipher ecb = ecb();
        byte[] n = omac(ecb, 0, ciphertext, 0, ivSize);
        byte[] tag = xor(xor(n, omac(ecb, 1, associatedData, 0, associatedData.length)),
                omac(ecb, 2, ciphertext, ivSize, length));
        if (!MessageDigest.isEqual(tag, Arrays.copyOfRange(ciphertext, ivSize + length, ciphertext.length))) {
            throw new AEADBadTagException("tag mismatch");
        }
        return ctr(n, ciphertext, ivSize, length);
    }
}
