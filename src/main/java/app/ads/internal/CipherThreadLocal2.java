package app.ads.internal;

import java.security.GeneralSecurityException;

import javax.crypto.Cipher;

import obfuse.NPStringFog;

/**
 * A {@code ThreadLocal} {@code Cipher} in which each thread has its own {@code Cipher} instance.
 */
public final class CipherThreadLocal2 extends ThreadLocal {
    public static final Cipher createCipher() {
        try {
            return CipherProvider.INSTANCE.createCipher(NPStringFog.decode(""));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public final Object initialValue() {
        return createCipher();
    }
}
