package app.ads.internal;

import java.security.GeneralSecurityException;

import javax.crypto.Cipher;

/** Makes the platform's {@link Cipher}s by transformation name. */
public final class CipherProvider {
    public static final CipherProvider INSTANCE = new CipherProvider();
    public static final CipherProvider CIPHER = INSTANCE;
    public static final CipherProvider CIPHER_FACTORY = INSTANCE;

    public Cipher getInstance(String transformation) throws GeneralSecurityException {
        return Cipher.getInstance(transformation);
    }

    public Cipher createCipher(String transformation) throws GeneralSecurityException {
        return getInstance(transformation);
    }
}
