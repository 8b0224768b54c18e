package app.ads.internal;

import java.security.GeneralSecurityException;

/** Deterministic authenticated encryption: the same plaintext and associated data give the same ciphertext. */
public interface LegacyKey {
    byte[] encryptDeterministically(byte[] plaintext, byte[] associatedData) throws GeneralSecurityException;

    byte[] decryptDeterministically(byte[] ciphertext, byte[] associatedData) throws GeneralSecurityException;
}
