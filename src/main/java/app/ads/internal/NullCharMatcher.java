package app.ads.internal;

import obfuse.NPStringFog;

public final class NullCharMatcher extends NamedCharMatcher {

  /**
   * Singleton constant for the {@code NullCharMatcher} type.
   */
  public static final NullCharMatcher INSTANCE = new NullCharMatcher();

  public NullCharMatcher() {
    super(NPStringFog.decode(""));
  }

  // Always throws.
  @Override
  public boolean matches(char c) {
    throw null;
  }
}
