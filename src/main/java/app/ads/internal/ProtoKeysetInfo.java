/*
 * Defines a message holding one nested KeyInfoData field, with a shared default instance
 * registered when the class loads. getDefaultInstance and getEmptyInstance return the same object,
 * and getKeyInfo falls back to KeyInfoData's default instance when the field is unset.
 */
package app.ads.internal;

import obfuse.NPStringFog;

public final class ProtoKeysetInfo extends
    ProtoMessageBase<ProtoKeysetInfo, ProtoKeysetInfoBuilder>
    implements yi2 {
  private static final ProtoKeysetInfo DEFAULT_INSTANCE;

  // Field names are resolved reflectively from the message info, so they keep their generated names.
  private KeyInfoData zzb;

  static {
    ProtoKeysetInfo instance = new ProtoKeysetInfo();
    DEFAULT_INSTANCE = instance;
    ProtoMessage.registerDefault(ProtoKeysetInfo.class,
        instance);
  }

  public static ProtoKeysetInfo getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static ProtoKeysetInfo getEmptyInstance() {
    return DEFAULT_INSTANCE;
  }

  @Override
  public final Object dynamicMethod(int i, Object obj, Object obj2) {
    // Dispatch is on i - 1: 0 returns byte 1, 2 the info for the single field, 3 a new instance, 4
    // a builder, 5 the default instance, and any other value null.
    int i2 = i - 1;
    if (i2 == 0) {
      return (byte) 1;
    }
    if (i2 == 2) {
      Object[] objects = {NPStringFog.decode("")};
      return ProtoMessage.newMessageInfo(DEFAULT_INSTANCE, NPStringFog.decode(""),
          objects);
    }
    if (i2 != 3) {
      return i2 != 4 ? i2 != 5
          ? null
          : DEFAULT_INSTANCE : new ProtoKeysetInfoBuilder(null);
    }
    return new ProtoKeysetInfo();
  }

  public final KeyInfoData getKeyInfo() {
    KeyInfoData keyInfo = this.zzb;
    return keyInfo == null ? KeyInfoData.getDefaultInstance() : keyInfo;
  }
}
