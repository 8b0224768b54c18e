/*
 * Holds a client config message with one nested ConfigMessage2 and an int of flags, in the same
 * lite-message style. A default instance is built and registered when the class loads; parseFrom
 * and newBuilder both work from it. dispatch answers the runtime's operation codes, and getConfig
 * never returns null.
 */
package app.ads.internal;

import app.config.flags.ByteString;
import obfuse.NPStringFog;

public final class AdRequestConfig2 extends ProtoMessageBase<AdRequestConfig2, ClientConfigBuilder> implements MessageLiteOrBuilder {
   private static final AdRequestConfig2 defaultInstance;
   private ConfigMessage2 config;
   private int flags;
   static {
      AdRequestConfig2 instance = new AdRequestConfig2();
      defaultInstance = instance;
      ProtoMessage.registerDefaultInstance(AdRequestConfig2.class, instance);
   }

   public static AdRequestConfig2 parseFrom(ByteString data, ExtensionRegistryLite registry) {
      // Parses bytes using the registered default instance as the prototype.
      return ProtoMessage.parseMessage(defaultInstance, data, registry);
   }

   public static ClientConfigBuilder newBuilder() {
      return (ClientConfigBuilder)defaultInstance.createBuilder();
   }

   public static AdRequestConfig2 getDefaultInstance() {
      return defaultInstance;
   }

   public static void clearFlags(AdRequestConfig2 message, int value) {
      // Resets flags to 0, the same value the default instance holds.
      message.flags = 0;
   }

   public static void setConfig(AdRequestConfig2 message, ConfigMessage2 config) {
      // Rejects a null config with NullPointerException before assigning it.
      config.getClass();
      message.config = config;
   }

   // Returns the object requested by the operation code.
   @Override
   public final Object dispatch(int operation, Object input, Object extra) {
      // Same 1-based code mapping as other messages; case 2 describes two fields.
      switch(operation - 1) {
      case 0:
         return (byte)1;
      case 1:
      default:
         return null;
      case 2:
         Object[] fieldInfo = new Object[]{NPStringFog.decode(""), NPStringFog.decode("")};
         return ProtoMessage.newMessageInfo(defaultInstance, NPStringFog.decode(""), fieldInfo);
      case 3:
         return new AdRequestConfig2();
      case 4:
         return new ClientConfigBuilder(null);
      case 5:
         return defaultInstance;
      }
   }

   public final int getFlags() {
      return this.flags;
   }

   public final ConfigMessage2 getConfig() {
      ConfigMessage2 config = this.config;
      // An unset config yields ConfigMessage2's default instance, so callers can chain getters
      // without null checks.
      return config == null ? ConfigMessage2.getDefaultInstance() : config;
   }
}
