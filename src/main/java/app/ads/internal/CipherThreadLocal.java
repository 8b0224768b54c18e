/*
 * Gives each thread its own Cipher, created on that thread's first get, because a Cipher keeps
 * state between calls and cannot be shared across threads.
 */
package app.ads.internal;

import java.security.GeneralSecurityException;

import javax.crypto.Cipher;

import obfuse.NPStringFog;

public final class CipherThreadLocal extends ThreadLocal {

    public static final Cipher createCipher() {
        try {
            return CipherProvider.CIPHER.getInstance(NPStringFog.decode(""));
        } catch (GeneralSecurityException e) {
            // A missing algorithm or provider becomes an unchecked exception, so initialValue
            // fails on first use.
            throw new IllegalStateException(e);
        }
    }

    @Override
    public final Object initialValue() {
        return createCipher();
    }
}
