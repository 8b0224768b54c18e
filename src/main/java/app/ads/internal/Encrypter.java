package app.ads.internal;

import java.security.GeneralSecurityException;

/** Authenticated encryption with associated data: the ciphertext carries its nonce and tag. */
public interface Encrypter {
    byte[] encrypt(byte[] plaintext, byte[] associatedData) throws GeneralSecurityException;
}
