/*
 * Message with a boolean and an int field plus a presence bit mask. Each static setter writes its
 * field and marks its bit, so bit 1 records that enabled was set and bit 2 that level was set.
 * Builders come from the registered default instance, and dynamicMethod follows the same code
 * table as the other messages.
 */
package app.ads.internal;

import obfuse.NPStringFog;

public final class PingResponseProto extends ProtoMessageBase<
        PingResponseProto, PingResponseBuilder> implements
      ProtoMessageView {
 
  /** @return the newly created builder for PingResponseProto. */
  public static PingResponseBuilder newBuilder() {
        // createBuilder runs on the shared default instance, and the cast relies on it producing a
        // PingResponseBuilder.
        return (PingResponseBuilder) DEFAULT_INSTANCE.createBuilder();
  }

  @Override
  public final Object dynamicMethod(int method, Object arg1, Object arg2) {
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 2:
        Object[] objects =new Object[]{
            NPStringFog.decode(""), NPStringFog.decode(""), NPStringFog.decode(""),
        };
        return ProtoMessage.newMessageInfo(DEFAULT_INSTANCE, NPStringFog.decode(""), objects);
      case 3:
        return new PingResponseProto();
      case 4:
        return new PingResponseBuilder(null);
      case 5:
        return DEFAULT_INSTANCE;
      default:
        return null;
    }
  }
  /** @return the default instance of PingResponseProto. */
  public static PingResponseProto getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  static {
    PingResponseProto h = new PingResponseProto();
    DEFAULT_INSTANCE = h;
    ProtoMessage.registerDefaultInstance(PingResponseProto.class, h);
  }

  private static final PingResponseProto DEFAULT_INSTANCE;

  /** Setter for enabled. */
  public static void setEnabled(PingResponseProto h, boolean value) {
    // OR-ing in the bit leaves the level bit alone. For example, calling setLevel and then
    // setEnabled leaves the mask at 3.
    h.zzb |= 1;
    h.zze = value;
  }

  /** Getter for enabled. */
  public final boolean isEnabled() {
    // Returns the stored value without checking the presence bit, so an unset field reads as
    // false.
    return zze;
  }
  // Field names are resolved reflectively through the message info.
  private boolean zze;

  /** Setter for level. */
  public static void setLevel(PingResponseProto h, int value) {
    h.zzb |= 2;
    h.zzf = value;
  }
  private int zzb;
  private int zzf;
}
