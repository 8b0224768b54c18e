/*
 * Holds an int and a ByteString payload as a lite protocol message, with parsing, builders and the
 * default instance reached through ProtoMessage. The static block creates and registers the shared
 * default instance before any static method can use it. dynamicMethod answers the runtime's
 * requests for new instances, builders and the field layout.
 */
package app.ads.internal;

import app.config.flags.ByteString;
import obfuse.NPStringFog;

public final class SpecMessage extends ProtoMessageBase<SpecMessage, SpecMessageBuilder> implements MessageLiteOrBuilder {
   private static final SpecMessage defaultInstance;
   // Field names are resolved by name from the message info, so they keep their names
   private int zzb;
   private ByteString zze = ByteString.EMPTY;

   static {
      SpecMessage instance = new SpecMessage();
      defaultInstance = instance;
      ProtoMessage.registerDefaultInstance(SpecMessage.class, instance);
   }

   public static SpecMessage parseFrom(ByteString bytes, ExtensionRegistryLite registry) {
      return ProtoMessage.parseFrom(defaultInstance, bytes, registry);
   }

   public static SpecMessageBuilder newBuilder() {
      return (SpecMessageBuilder)defaultInstance.createBuilder();
   }

   public static SpecMessage getDefaultInstance() {
      return defaultInstance;
   }

   public static void setFlags(SpecMessage message, int value) {
      message.zzb = value;
   }

   public static void setPayload(SpecMessage message, ByteString payload) {
      message.zze = payload;
   }

   @Override
   public final Object dynamicMethod(int method, Object arg0, Object arg1) {
      // Shifting by one maps requests as follows: 1 gives byte 1, 3 gives the message info built
      // from the two field names, 4 a new message, 5 a new builder and 6 the default instance.
      // Request 2 and any unknown number return null.
      switch(method - 1) {
      case 0:
         return (byte)1;
      case 1:
      default:
         return null;
      case 2:
         Object[] fields = new Object[]{NPStringFog.decode(""), NPStringFog.decode("")};
         return ProtoMessage.newMessageInfo(defaultInstance, NPStringFog.decode(""), fields);
      case 3:
         return new SpecMessage();
      case 4:
         return new SpecMessageBuilder(null);
      case 5:
         return defaultInstance;
      }
   }

   public final int getFlags() {
      return this.zzb;
   }

   public final ByteString getPayload() {
      return this.zze;
   }
}
