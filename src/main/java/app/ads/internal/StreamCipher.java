package app.ads.internal;

import java.security.GeneralSecurityException;

/** A stream cipher: the output is a fresh nonce followed by the input XORed with the key stream. */
public interface StreamCipher {
    byte[] encrypt(byte[] plaintext) throws GeneralSecurityException;
}
