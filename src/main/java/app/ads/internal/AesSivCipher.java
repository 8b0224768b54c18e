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
 * AES-SIV (RFC 5297), the primitive of {@link Key64Manager}'s keys: the first half of the key computes the synthetic IV
 * (S2V over {@link AesCmac}) of associated data and plaintext, the second half encrypts with AES-CTR from that IV.
 * The output is the IV followed by the ciphertext.
 */
public final class AesSivCipher implements LegacyKey {
    private final AesCmac cmac;
    private final SecretKeySpec ctrKey;

    public AesSivCipher(byte[] key) throws InvalidAlgorithmParameterException, InvalidKeyException {
        int half = key.length / 2;
        KeyValidators.validateKeySize(half);
        if (key.length != 2 * half) {
            throw new InvalidAlgorithmParameterException("AES-SIV key must be two AES keys");
        }
        cmac = new AesCmac(Arrays.copyOf(key, half));
        ctrKey = new SecretKeySpec(Arrays.copyOfRange(key, half, key.length), "AES");
    }

    private byte[] s2v(byte[] associatedData, byte[] plaintext) throws GeneralSecurityException {
        byte[] d = CmacSubkeys.doubleBlock(cmac.mac(new byte[16]));
        d = AesCmac.xor(d, cmac.mac(associatedData));
        byte[] last;
        if (plaintext.length >= 16) {
            last = plaintext.clone();
            for (int i = 0; i < 16; i++) {
                last[plaintext.length - 16 + i] ^= d[i];
            }
        } else {
            last = AesCmac.xor(CmacSubkeys.doubleBlock(d), CmacSubkeys.padBlock(plaintext));
        }
        return cmac.mac(last);
    }

    private byte[] ctr(byte[] iv, byte[] input, int offset) throws GeneralSecurityException {
        byte[] counter = iv.clone();
        counter[8] &= 0x7f;
        counter[12] &= 0x7f;
        Cipher cipher = Cipher.getInstance("AES/CTR/NoPadding");
        cipher.init(Cipher.ENCRYPT_MODE, ctrKey, new IvParameterSpec(counter));
        return cipher.doFinal(input, offset, input.length - offset);
    }

    @Override
    public byte[] encryptDeterministically(byte[] plaintext, byte[] associatedData) throws GeneralSecurityException {
        byte[] iv = s2v(associatedData, plaintext);
        byte[] ciphertext = ctr(iv, plaintext, 0);
        byte[] output = Arrays.copyOf(iv, 16 + ciphertext.length);
        System.arraycopy(ciphertext, 0, output, 16, ciphertext.length);
        return output;
    }

    @Override
    public byte[] decryptDeterministically(byte[] ciphertext, byte[] associatedData) throws GeneralSecurityException {
        if (ciphertext.length < 16) {
            throw new GeneralSecurityException("ciphertext too short");
        }
        byte[] iv = Arrays.copyOf(ciphertext, 16);
        byte[] plaintext = ctr(iv, ciphertext, 16);
        if (!MessageDigest.isEqual(iv, s2v(associatedData, plaintext))) {
            throw new AEADBadTagException("synthetic IV mismatch");
        }
        return plaintext;
    }
}
