/*
 * Encrypts with a random 12-byte IV on every call and a 128-bit tag, using one Cipher per thread
 * taken from a ThreadLocal. The output is the IV, then the ciphertext, then the tag, so a reader
 * takes the IV from the first 12 bytes.
 */
package app.ads.internal;

import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.security.spec.AlgorithmParameterSpec;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import obfuse.NPStringFog;

public final class AesGcmCipher implements Encrypter {
    public static final ThreadLocal<Cipher> CIPHER_THREAD_LOCAL = new CipherThreadLocal();
    public final SecretKey key;

    public AesGcmCipher(final byte[] key) throws InvalidAlgorithmParameterException {
        KeyValidators.validateKeySize(key.length);
        this.key = new SecretKeySpec(key, NPStringFog.decode(""));
    }

    @Override
    public final byte[] encrypt(byte[] plaintext, byte[] associatedData) throws GeneralSecurityException {
        // 2147483619 is Integer.MAX_VALUE minus 28, the largest length for which the 28 + length
        // array size below still fits in an int.
        if (plaintext.length > 2147483619) {
            throw new GeneralSecurityException(NPStringFog.decode(""));
        }
        // 12-byte nonce, ciphertext, 16-byte tag
        byte[] output = new byte[28 + plaintext.length];
        byte[] iv = NonceGenerator.randomBytes(12);
        System.arraycopy(iv, 0, output, 0, 12);
        AlgorithmParameterSpec params;
        int ivSize = iv.length;
        try {
            // A GCMParameterSpec is used if the named class loads. Otherwise the same IV goes into
            // an IvParameterSpec, but only when PlatformCheck allows it.
            Class.forName(NPStringFog.decode(""));
            params = new GCMParameterSpec(128, iv, 0, ivSize);
        } catch (ClassNotFoundException e) {
            if (!PlatformCheck.allowsIvFallback()) {
                throw new GeneralSecurityException(NPStringFog.decode(""));
            }
            params = new IvParameterSpec(iv, 0, ivSize);
        }
        // Mode 1 is Cipher.ENCRYPT_MODE. The cipher is re-initialised on each call so each output
        // gets its own IV, and this must happen before updateAAD.
        CIPHER_THREAD_LOCAL.get().init(1, key, params);
        if (associatedData.length != 0) {
            CIPHER_THREAD_LOCAL.get().updateAAD(associatedData);
        }
        // Output is written from offset 12, just after the IV. A length other than plaintext plus
        // 16 means the full tag was not appended, and the error reports 16 against the actual
        // difference.
        int encryptedSize = CIPHER_THREAD_LOCAL.get().doFinal(plaintext, 0, plaintext.length, output, 12);
        if (encryptedSize != plaintext.length + 16) {
            throw new GeneralSecurityException(String.format(
                    NPStringFog.decode(""),
                    16, encryptedSize - plaintext.length));
        }
        return output;
    }
}
