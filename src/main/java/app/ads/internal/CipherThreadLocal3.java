/*
 * Supplies Cipher objects per thread: initialValue runs createCipher the first time each thread
 * calls get.
 */
package app.ads.internal;

import java.security.GeneralSecurityException;

import javax.crypto.Cipher;

import obfuse.NPStringFog;

// Gives each thread its own cipher instance.
public final class CipherThreadLocal3 extends ThreadLocal {
  public static final Cipher createCipher() {
    try {
      return CipherProvider.CIPHER_FACTORY.getInstance(NPStringFog.decode(""));
    } catch (GeneralSecurityException e) {
      // The checked exception is wrapped because initialValue cannot throw it, so a failure shows
      // up on the thread's first get.
      throw new IllegalStateException(e);
    }
  }

  @Override
  public final Object initialValue() {
    return createCipher();
  }
}
