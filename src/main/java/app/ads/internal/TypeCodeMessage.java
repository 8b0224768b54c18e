/*
 * A protobuf-lite style message with two int fields: an enum number read through getTypeCode and a
 * plain count. The static block registers DEFAULT_INSTANCE with ProtoMessage, and dynamicMethod
 * supplies new instances, builders, the schema info and the default on request. getDefaultInstance
 * and getSharedInstance return the same object.
 */
package app.ads.internal;

import obfuse.NPStringFog;

public final class TypeCodeMessage extends ProtoMessageBase<TypeCodeMessage, TypeCodeMessageBuilder> implements MessageLiteOrBuilder {
  private static final TypeCodeMessage DEFAULT_INSTANCE = new TypeCodeMessage();
  // Field names are resolved reflectively through the message info, so they keep their names.
  private int zzb;
  private int zze;

  static {
    ProtoMessage.registerDefaultInstance(TypeCodeMessage.class, DEFAULT_INSTANCE);
  }

  public static TypeCodeMessage getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  // Dispatch codes are defined by ProtoMessage; unknown codes yield null.
  @Override
  public final Object dynamicMethod(
      int methodToInvoke,
      Object arg0,
      Object arg1) {
    switch (methodToInvoke) {
      case 4: {
        return new TypeCodeMessage();
      }
      case 5: {
        return new TypeCodeMessageBuilder(null);
      }
      case 3: {
        // The objects array and the info string together describe zzb and zze to ProtoMessage, so
        // they must change together with those fields.
        Object[] objects = new Object[] {
        NPStringFog.decode(""),
        NPStringFog.decode(""),
        };
        String info =
            NPStringFog.decode("");
        return ProtoMessage.newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case 6: {
        return DEFAULT_INSTANCE;
      }
      case 1: {
        return Byte.valueOf((byte) 1);
      }
    }
    return null;
  }

  public static TypeCodeMessage getSharedInstance() {
    return DEFAULT_INSTANCE;
  }

  public final TypeCode getTypeCode() {
    // Numbers that TypeCode.forNumber does not know map to UNRECOGNIZED, so callers never get
    // null.
    TypeCode typeCode = TypeCode.forNumber(this.zzb);
    return typeCode == null ? TypeCode.UNRECOGNIZED : typeCode;
  }

  /**
   * Returns the raw stored int, which is 0 when the field was never set.
   */
  public final int getCount() {
    return this.zze;
  }
}
