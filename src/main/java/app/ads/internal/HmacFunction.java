/*
 * Wraps a JCE Mac for a small set of accepted algorithm names, takes the full tag length from the
 * name and produces tags truncated to a requested length. The constructor checks the key length
 * and the name, then primes a Mac for the calling thread from macPool. computeTag feeds data to
 * the current thread's Mac and truncates the result. With one Mac per thread, a single instance
 * can serve several threads without sharing Mac state.
 */
package app.ads.internal;

import java.security.InvalidAlgorithmParameterException;
import java.security.Key;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;

import javax.crypto.Mac;

import obfuse.NPStringFog;

public final class HmacFunction
        implements CipherEngine {
    public final String algorithm;
    public final Key key;
    public final int tagSize;
    /**
     * Each thread gets its own Mac, since a Mac carries state between update and doFinal.
     */
    public final ThreadLocal<Mac> macPool = new MacThreadLocal(this);

    public HmacFunction(String paramString, Key paramKey)
            throws InvalidAlgorithmParameterException, NoSuchAlgorithmException {
        this.algorithm = paramString;
        this.key = paramKey;
        // Keys whose encoded form is shorter than 16 bytes are refused before the name is checked.
        if (paramKey.getEncoded().length < 16) {
            throw new InvalidAlgorithmParameterException(NPStringFog.decode(""));
        }
        int i = -1;
        // String-switch shape: the hash picks a candidate branch and equals confirms it, so a
        // different name with a colliding hash still leaves i at -1.
        switch (paramString.hashCode()) {
            default:
                break;
            case 392317873:
                if (paramString.equals(NPStringFog.decode(""))) {
                    i = 3;
                }
                break;
            case 392316170:
                if (paramString.equals(NPStringFog.decode(""))) {
                    i = 2;
                }
                break;
            case 392315118:
                if (paramString.equals(NPStringFog.decode(""))) {
                    i = 1;
                }
                break;
            case -1823053428:
                if (paramString.equals(NPStringFog.decode(""))) {
                    i = 0;
                }
                break;
        }
        // The index picks the full tag length in bytes; a name matching none of the four cases
        // leaves i at -1 and is reported as unsupported.
        switch (i) {
            default:
                throw new NoSuchAlgorithmException(NPStringFog.decode("") + paramString);
            case 0:
                this.tagSize = 20;
                break;
            case 1:
                this.tagSize = 32;
                break;
            case 2:
                this.tagSize = 48;
                break;
            case 3:
                this.tagSize = 64;
        }
        // Calling get here creates the constructing thread's Mac at once rather than on the first
        // computeTag.
        this.macPool.get();
    }

    public static String getAlgorithm(HmacFunction paramHmacFunction) {
        return paramHmacFunction.algorithm;
    }

    public static Key getKey(HmacFunction paramHmacFunction) {
        return paramHmacFunction.key;
    }

    @Override
    public final byte[] computeTag(byte[] paramArrayOfByte, int paramInt)
            throws InvalidAlgorithmParameterException {
        // A request longer than the full tag is refused; otherwise Arrays.copyOf below would pad
        // the tag with zero bytes.
        if (paramInt > this.tagSize) {
            throw new InvalidAlgorithmParameterException(NPStringFog.decode(""));
        }
        ((Mac) this.macPool.get()).update(paramArrayOfByte);
        // doFinal returns the tag and resets this thread's Mac for the next call; copyOf keeps the
        // first paramInt bytes, e.g. 16 of a 32-byte tag, and a negative length throws
        // NegativeArraySizeException.
        return Arrays.copyOf(((Mac) this.macPool.get()).doFinal(), paramInt);
    }
}
