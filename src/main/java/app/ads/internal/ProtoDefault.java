/*
 * A message with only a bit field, and one shared instance created and registered when the class
 * loads. Both static accessors return that same instance, so newDefaultInstance creates no new
 * object. The base class uses dynamicMethod to get schema info, new messages and builders.
 */
package app.ads.internal;

import obfuse.NPStringFog;

public final class ProtoDefault extends ProtoMessageBase<ProtoDefault, ProtoDefaultBuilder> implements ProtoMessageType {
   private static final ProtoDefault DEFAULT_INSTANCE;
   // Field name is resolved reflectively by the message schema.
   private int zzb;

   static {
      ProtoDefault dflt = new ProtoDefault();
      DEFAULT_INSTANCE = dflt;
      ProtoMessageBase.registerDefault(ProtoDefault.class, dflt);
   }

   public static ProtoDefault getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   public static ProtoDefault newDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   @Override
   public final Object dynamicMethod(int method, Object arg0, Object arg1) {
      // The numbering matches the other messages here: 1 gives byte 1, 3 gives schema info built
      // from a single field entry, 4 a new message, 5 a builder and 6 the default instance. Any
      // other value gives null.
      switch(method - 1) {
         case 0:
            return (byte) 1;
         case 1:
         default:
            return null;
         case 2:
            Object[] objects = new Object[]{NPStringFog.decode("")};
            return ProtoMessageBase.buildMessageInfo(DEFAULT_INSTANCE, NPStringFog.decode(""), objects);
         case 3:
            return new ProtoDefault();
         case 4:
            return new ProtoDefaultBuilder(null);
         case 5:
            return DEFAULT_INSTANCE;
      }
   }

   public final int getBitField0() {
      return zzb;
   }
}
