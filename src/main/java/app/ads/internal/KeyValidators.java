package app.ads.internal;

import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;

/** Checks of key versions and AES key sizes. */
public final class KeyValidators {
    /** Refuses a key whose version is negative or newer than {@code maxExpected}. */
    public static void validateVersion(int version, int maxExpected) throws GeneralSecurityException {
        if (version < 0 || version > maxExpected) {
            throw new GeneralSecurityException("key version " + version + " not in [0, " + maxExpected + "]");
        }
    }

    /** AES keys are 16 or 32 bytes. */
    public static void validateKeySize(int size) throws InvalidAlgorithmParameterException {
        if (size != 16 && size != 32) {
            throw new InvalidAlgorithmParameterException("invalid AES key size " + size + ", expected 16 or 32");
        }
    }
}
