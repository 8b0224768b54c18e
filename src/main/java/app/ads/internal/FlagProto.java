/*
 * Protobuf-lite style message with a single int field. Its default instance is created and
 * registered with ProtoMessage when the class loads. dynamicMethod answers the runtime's requests
 * by code: the initialization marker, message info, a new instance, a new builder and the default
 * instance.
 */
package app.ads.internal;

import obfuse.NPStringFog;

public final class FlagProto
    extends ProtoMessageBase<FlagProto, FlagBuilder> implements
    ProtoMessageView {


  @Override
  public final Object dynamicMethod(int method, Object arg1,
      Object arg2) {
    // The code is shifted down by one. Method 1 returns the initialized marker 1, method 3 the
    // message info, 4 a new message, 5 a builder and 6 the default instance. Other codes return
    // null.
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 2:
        Object[] objects = {NPStringFog.decode("")};
        return ProtoMessage.newMessageInfo(DEFAULT_INSTANCE, NPStringFog.decode(""), objects);
      case 3:
        return new FlagProto();
      case 4:
        return new FlagBuilder(null);
      case 5:
        return DEFAULT_INSTANCE;
      default:
        return null;
    }
  }

  public static FlagProto getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  static {
    FlagProto hB = new FlagProto();
    DEFAULT_INSTANCE = hB;
    ProtoMessage.registerDefaultInstance(FlagProto.class, hB);
  }

  private static final FlagProto DEFAULT_INSTANCE;
  // Field name is resolved reflectively through the message info.
  private int zzb;

  public final int getVersion() {
    return zzb;
  }

  public static FlagProto defaultInstance() {
    return DEFAULT_INSTANCE;
  }
}
