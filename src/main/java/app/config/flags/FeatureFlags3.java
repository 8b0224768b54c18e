package app.config.flags;

import obfuse.NPStringFog;

public final class FeatureFlags3 implements FlagSource3 {
   public static final ConfigFlag<Boolean> enabledFlag;
   public static final ConfigFlag<Long> limitFlag;

   @Override
   public final boolean isAlwaysTrue() {
      return true;
   }

   @Override
   public final boolean isEnabled() {
      return (Boolean)enabledFlag.get();
   }

   static {
      FlagFactory factory = new FlagFactory(ConfigStore.resolve(NPStringFog.decode("")));
      enabledFlag = factory.createBoolean(NPStringFog.decode(""), false);
      limitFlag = factory.createLong(NPStringFog.decode(""), 0L);
   }
}
