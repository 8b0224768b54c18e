package app.config.flags;

import obfuse.NPStringFog;

/**
 * Exposes a boolean flag whose default value is true.
 */
public final class BooleanFlagHolder implements FlagSource {
  public static final ConfigFlag<Boolean> flag =
      new FlagFactory(ConfigStore.getStore(NPStringFog.decode("")))
          .defineBoolean(NPStringFog.decode(""), true);

  @Override
  public final boolean isEnabled() {
    return true;
  }

  @Override
  public final boolean getFlagValue() {
    return flag.get();
  }
}
