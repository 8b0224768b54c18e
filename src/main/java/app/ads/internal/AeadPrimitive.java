package app.ads.internal;

import java.security.GeneralSecurityException;

/** An {@link Encrypter} that also decrypts: a ciphertext whose tag does not match is refused. */
public interface AeadPrimitive extends Encrypter {
    byte[] decrypt(byte[] ciphertext, byte[] associatedData) throws GeneralSecurityException;
}
