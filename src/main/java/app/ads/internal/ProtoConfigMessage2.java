/*
 * Defines a protocol-buffer-style message with an int field, three nested message fields and a
 * second int field that defaults to 1000. A shared default instance is registered when the class
 * loads.
 */
package app.ads.internal;

import obfuse.NPStringFog;

public final class ProtoConfigMessage2 extends
    ProtoMessageBase<ProtoConfigMessage2, ProtoConfigMessage2Builder>
    implements yi2 {
  private static final ProtoConfigMessage2 DEFAULT_INSTANCE;

  // Field names are resolved reflectively from the message info, so they keep their generated names.
  private int zzb;
  private ConfigSection zze;
  private ConfigLimits zzg;
  private ConfigExtras zzh;
  private int zzf = 1000;

  static {
    ProtoConfigMessage2 instance = new ProtoConfigMessage2();
    DEFAULT_INSTANCE = instance;
    ProtoMessage.registerDefault(ProtoConfigMessage2.class,
        instance);
  }

  public static ProtoConfigMessage2 getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  @Override
  public final Object dynamicMethod(int i, Object obj, Object obj2) {
    // Dispatch is on i - 1: 0 returns byte 1, 2 returns the message info, 3 a new instance, 4 a
    // new builder, 5 the default instance, and any other value null.
    int i2 = i - 1;
    if (i2 == 0) {
      return (byte) 1;
    }
    if (i2 == 2) {
      // These entries describe the message's fields alongside the info string below, so they must
      // stay in step with it.
      Object[] objects = {NPStringFog.decode(""), NPStringFog.decode(""), NPStringFog.decode(""),
          ConfigMode.verifier(), NPStringFog.decode(""), NPStringFog.decode("")};
      return ProtoMessage.newMessageInfo(DEFAULT_INSTANCE, NPStringFog.decode(""),
          objects);
    }
    if (i2 != 3) {
      return i2 != 4 ? i2 != 5
          ? null
          : DEFAULT_INSTANCE : new ProtoConfigMessage2Builder(null);
    }
    return new ProtoConfigMessage2();
  }
}
