/*
 * Lite protobuf message with a presence bitfield, a string, a PingRequestProto and an int. The
 * base class drives it through dynamicMethod. A single default instance is created and registered
 * in the static block.
 */
package app.ads.internal;

import obfuse.NPStringFog;

public final class KeyTemplateProto
    extends ProtoMessageBase<KeyTemplateProto, KeyTemplateBuilder>
    implements MessageLiteOrBuilder {
  private int zzb;
  /**
   * Starts as a fixed decoded string, not null, so reads of an unset field never see null.
   */
  private String zze = NPStringFog.decode("");
  private PingRequestProto zzg;
  private int zzf;

  public static KeyTemplateProto getDefaultInstance() {
    return defaultInstance;
  }

  private static final KeyTemplateProto defaultInstance;

  static {
    defaultInstance = new KeyTemplateProto();
    ProtoMessage.registerDefaultInstance(KeyTemplateProto.class, defaultInstance);
  }

  @Override
  public final Object dynamicMethod(
      final int method,
      final Object arg1,
      @SuppressWarnings("unused") final Object arg2) {
    // Cases are method minus one. Method 1 yields byte 1, 3 message info built from five
    // descriptors, 4 a new message, 5 a new builder and 6 the default. Any other value, including
    // 2, yields null.
    switch (method - 1) {
      case 0:
        return (byte) 1;

      case 2:
        {
          final Object[] objects = new Object[] {
            NPStringFog.decode(""),
            NPStringFog.decode(""),
            NPStringFog.decode(""),
            ProtoEnum.internalGetVerifier(),
            NPStringFog.decode("")
          };
          final String info = NPStringFog.decode("");
          return newMessageInfo(defaultInstance, info, objects);
        }

      case 3:
        return new KeyTemplateProto();

      case 4:
        return new KeyTemplateBuilder(null);

      case 5:
        return defaultInstance;

      default:
        return null;
    }
  }
}
