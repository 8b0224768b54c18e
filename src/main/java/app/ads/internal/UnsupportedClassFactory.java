/*
 * MessageInfoSource that supports no class: isSupported returns false for every class and infoFor
 * always throws IllegalStateException, so callers must check isSupported first.
 */
package app.ads.internal;

import obfuse.NPStringFog;

public final class UnsupportedClassFactory implements MessageInfoSource {

  @Override
  public final boolean isSupported(Class<?> clazz) {
    return false;
  }

  @Override
  public final MessageInfo infoFor(Class<?> clazz) {
    throw new IllegalStateException(NPStringFog.decode(""));
  }
}
