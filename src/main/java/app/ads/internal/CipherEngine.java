package app.ads.internal;

import java.security.InvalidAlgorithmParameterException;

/** A keyed pseudo-random function: the first {@code size} bytes of its output for {@code data}. */
public interface CipherEngine {
    byte[] computeTag(byte[] data, int size) throws InvalidAlgorithmParameterException;

    default byte[] compute(byte[] data, int size) throws InvalidAlgorithmParameterException {
        return computeTag(data, size);
    }
}
