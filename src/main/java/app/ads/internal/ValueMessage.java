/*
 * A message that carries a ByteString value and a bit field, with a default instance registered
 * when the class loads. parseFrom and newBuilder both start from that instance. The static
 * setValue and clearFlags helpers change a message's fields directly, and dynamicMethod answers
 * the base class's requests for schema info, new messages and builders.
 */
package app.ads.internal;

import app.config.flags.ByteString;
import obfuse.NPStringFog;

public final class ValueMessage extends ProtoMessageBase<ValueMessage, ValueMessageBuilder> implements ProtoMessageType {
   private static final ValueMessage DEFAULT_INSTANCE;
   // Field names are resolved reflectively by the message schema.
   private int zzb;
   private ByteString zze;

   static {
      ValueMessage msg = new ValueMessage();
      DEFAULT_INSTANCE = msg;
      ProtoMessageBase.registerDefault(ValueMessage.class, msg);
   }

   public ValueMessage() {
      // A new message holds ByteString.EMPTY, not null.
      this.zze = ByteString.EMPTY;
   }

   public static ValueMessage parseFrom(ByteString data, ExtensionRegistryLite extensions) {
      return ProtoMessageBase.parseByteString(DEFAULT_INSTANCE, data, extensions);
   }

   public static ValueMessageBuilder newBuilder() {
      return (ValueMessageBuilder)DEFAULT_INSTANCE.createBuilder();
   }

   public static ValueMessage getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   public static void clearFlags(ValueMessage msg, int flg) {
      // The flg argument is ignored, and the whole bit field is reset to 0.
      msg.zzb = 0;
   }

   public static void setValue(ValueMessage msg, ByteString data) {
      // Stores the given ByteString reference as it is.
      msg.zze = data;
   }

   @Override
   public final Object dynamicMethod(int method, Object arg0, Object arg1) {
      // As in ItemList, 1 returns byte 1, 3 schema info, 4 a new message, 5 a new builder and 6
      // the default instance, and every other value returns null.
      switch(method - 1) {
         case 0:
            return (byte) 1;
         case 1:
         default:
            return null;
         case 2:
            Object[] objects = new Object[]{NPStringFog.decode(""), NPStringFog.decode("")};
            return ProtoMessageBase.buildMessageInfo(DEFAULT_INSTANCE, NPStringFog.decode(""), objects);
         case 3:
            return new ValueMessage();
         case 4:
            return new ValueMessageBuilder(null);
         case 5:
            return DEFAULT_INSTANCE;
      }
   }

   public final int getBitField0() {
      return zzb;
   }

   /**
    * Returns ByteString.EMPTY until setValue stores another value or a parse fills the field.
    */
   public final ByteString getValue() {
      return zze;
   }
}
