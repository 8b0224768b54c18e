package app.ads.internal;

import java.security.GeneralSecurityException;

/** Computes a fixed-size tag of its input. */
public interface BlockCipher {
    byte[] process(byte[] input) throws GeneralSecurityException;
}
