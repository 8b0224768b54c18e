package app.ads.internal;

import app.config.flags.ByteString;
import obfuse.NPStringFog;

public final class KeyHandleProto extends
    ProtoMessageBase<KeyHandleProto, KeyHandleBuilder> implements
    ProtoMessageView {

  public static KeyHandleProto parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry) {
    return ProtoMessage.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  /** @return the newly created builder for KeyHandle. */
  public static KeyHandleBuilder newBuilder() {
    return (KeyHandleBuilder) DEFAULT_INSTANCE.createBuilder();
  }

  @Override
  public final Object dynamicMethod(int method, Object arg1,
      Object arg2) {
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 2:
        Object[] objects = {
            NPStringFog.decode(""),
            NPStringFog.decode(""),
            NPStringFog.decode(""),
            NPStringFog.decode("")
        };
        return ProtoMessage.newMessageInfo(DEFAULT_INSTANCE,
            NPStringFog.decode(""), objects);
      case 3:
        return new KeyHandleProto();
      case 4:
        return new KeyHandleBuilder(null);
      case 5:
        return DEFAULT_INSTANCE;
      default:
        return null;
    }
  }

  /** @return the default instance of KeyHandle. */
  public static KeyHandleProto getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  static {
    KeyHandleProto hB = new KeyHandleProto();
    DEFAULT_INSTANCE = hB;
    ProtoMessage.registerDefaultInstance(KeyHandleProto.class, hB);
  }

  private static final KeyHandleProto DEFAULT_INSTANCE;

  /** Getter for flags. */
  public final int getFlags() {
    return zzb;
  }

  // Field names are resolved reflectively through the message info.
  private int zzb;

  /** Getter for key format. */
  public final KeyFormatProto getKeyFormat() {
    return zze == null ? KeyFormatProto.getDefaultInstance() : zze;
  }

  private KeyFormatProto zze;

  /** Getter for key value. */
  public final ByteString getKeyValue() {
    return zzf;
  }

  private ByteString zzf;

  /** Getter for output prefix. */
  public final ByteString getOutputPrefix() {
    return zzg;
  }

  private ByteString zzg;

  /** @return the default instance of KeyHandle. */
  public static KeyHandleProto defaultInstance() {
    return DEFAULT_INSTANCE;
  }

  /** Resets flags to zero; the value is ignored. */
  public static void resetFlags(KeyHandleProto hB, int value) {
    hB.zzb = 0;
  }

  /** Setter for key format. */
  public static void setKeyFormat(KeyHandleProto hB, KeyFormatProto value) {
    value.getClass();
    hB.zze = value;
  }

  /** Setter for key value. */
  public static void setKeyValue(KeyHandleProto hB, ByteString value) {
    hB.zzf = value;
  }

  /** Setter for output prefix. */
  public static void setOutputPrefix(KeyHandleProto hB, ByteString value) {
    hB.zzg = value;
  }

  {
    zzf = ByteString.EMPTY;
    zzg =  ByteString.EMPTY;
  }
}
