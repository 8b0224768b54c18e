/*
 * Message with an int field and two message-typed fields, ProtoConfig2 and SettingsState. Its
 * default instance is registered in the static initializer. dynamicMethod serves the usual runtime
 * codes and builds message info over three field entries.
 */
package app.ads.internal;

import obfuse.NPStringFog;

public final class SettingsProto extends ProtoMessageBase<SettingsProto,
    SettingsBuilder> implements ProtoMessageView {

  @Override
  public final Object dynamicMethod(int method, Object arg1, Object arg2) {
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 2:
        // Three entries, one for each declared instance field below.
        Object[] objects = new Object[]{
            NPStringFog.decode("")
            , NPStringFog.decode(""), NPStringFog.decode("")
        };
        return ProtoMessage.newMessageInfo(
            DEFAULT_INSTANCE, NPStringFog.decode(""), objects);
      case 3:
        return new SettingsProto();
      case 4:
        return new SettingsBuilder(null);
      case 5:
        return DEFAULT_INSTANCE;
      default:
        return null;
    }
  }

  static {
    // Registration happens while the class initializes, so DEFAULT_INSTANCE is set before
    // getDefaultInstance or dynamicMethod can return it.
    SettingsProto hB = new SettingsProto();
    DEFAULT_INSTANCE = hB;
    ProtoMessage.registerDefaultInstance(
        SettingsProto.class, hB);
  }

  private static final SettingsProto DEFAULT_INSTANCE;
  // Field names are resolved reflectively through the message info.
  private int zzb;
  private ProtoConfig2 zze;
  private SettingsState zzf;

  /** @return the default instance of Settings. */
  public static SettingsProto getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }
}
