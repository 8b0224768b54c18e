/*
 * Lite protobuf message with a presence bitfield, a KeyTemplateProto field and an int that starts
 * at 1000. The base class works it through dynamicMethod, and a single default instance is
 * registered for the class.
 */
package app.ads.internal;

import obfuse.NPStringFog;

public final class KeyFormatProto2
    extends ProtoMessageBase<KeyFormatProto2, KeyFormatProto2Builder>
    implements MessageLiteOrBuilder {
  private int zzb;
  private KeyTemplateProto2 zzf;
  private int zze = 1000;

  public static KeyFormatProto2 getDefaultInstance() {
    return defaultInstance;
  }

  private static final KeyFormatProto2 defaultInstance;

  static {
    // Created and registered when the class initializes, so the default exists before
    // getDefaultInstance or dynamicMethod can return it.
    defaultInstance = new KeyFormatProto2();
    ProtoMessage.registerDefaultInstance(KeyFormatProto2.class, defaultInstance);
  }

  @Override
  public final Object dynamicMethod(
      final int method,
      final Object arg1,
      @SuppressWarnings("unused") final Object arg2) {
    // The switch is on method minus one. Method 1 returns byte 1, method 3 message info, 4 a new
    // message, 5 a new builder and 6 the shared default. Method 2 and any other value return null.
    switch (method - 1) {
      case 0:
        return (byte) 1;

      case 2:
        {
          final Object[] objects = new Object[] {
            NPStringFog.decode(""),
            NPStringFog.decode(""),
            ProtoEnum.internalGetVerifier(),
            NPStringFog.decode("")
          };
          final String info = NPStringFog.decode("");
          return newMessageInfo(defaultInstance, info, objects);
        }

      case 3:
        return new KeyFormatProto2();

      case 4:
        return new KeyFormatProto2Builder(null);

      case 5:
        return defaultInstance;

      default:
        return null;
    }
  }
}
