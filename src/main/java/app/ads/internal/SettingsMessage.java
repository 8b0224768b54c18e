/*
 * A protobuf-lite style message with two nested message fields, a KeyFormatProto and a
 * ProtoConfigMessage3. The static block registers DEFAULT_INSTANCE with ProtoMessage, and
 * parseFrom hands that prototype to ProtoMessage.parseMessage to decode bytes with an extension
 * registry. dynamicMethod answers the runtime's requests for new instances, builders, the field
 * schema and the shared default.
 */
package app.ads.internal;

import app.config.flags.ByteString;
import obfuse.NPStringFog;

public final class SettingsMessage extends ProtoMessageBase<SettingsMessage, SettingsMessageBuilder> implements MessageLiteOrBuilder {
  private static final SettingsMessage DEFAULT_INSTANCE = new SettingsMessage();
  // Field names are resolved reflectively through the message info, so they keep their names.
  private KeyFormatProto zzb;
  private ProtoConfigMessage3 zze;

  static {
    ProtoMessage.registerDefaultInstance(SettingsMessage.class, DEFAULT_INSTANCE);
  }

  public static SettingsMessage parseFrom(
      ByteString data, ExtensionRegistryLite extensionRegistry) {
    return ProtoMessage.parseMessage(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static SettingsMessage getDefaultInstance() {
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
        return new SettingsMessage();
      }
      case 5: {
        return new SettingsMessageBuilder(null);
      }
      case 3: {
        // The two object entries and the info string together describe both fields to
        // ProtoMessage, so they must change together with zzb and zze.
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

  /**
   * Returns KeyFormatProto's default instance when zzb is unset, so callers never get null.
   */
  public final KeyFormatProto getSettings() {
    KeyFormatProto settings = this.zzb;
    return settings == null ? KeyFormatProto.getDefaultInstance() : settings;
  }

  /**
   * Same fallback for zze: an unset field gives ProtoConfigMessage3's default instance, never
   * null.
   */
  public final ProtoConfigMessage3 getExtras() {
    ProtoConfigMessage3 extras = this.zze;
    return extras == null ? ProtoConfigMessage3.getDefaultInstance() : extras;
  }
}
