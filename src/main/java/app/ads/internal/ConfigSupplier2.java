/*
 * Each get call builds a new ValueProvider from the three flag sets. The shared instance comes
 * from its holder class.
 */
package app.ads.internal;

public final class ConfigSupplier2 implements DefaultValueInterface {
  public static ConfigSupplier2 getInstance() {
    return ConfigSupplierHolder.getInstance();
  }

  @Override
  public final Object get() {
    return new ValueProvider(ConfigSets.FLAGS, ConfigSets.PRE_SEEDED_FLAGS, ConfigSets.SESSION_FLAGS);
  }
}
