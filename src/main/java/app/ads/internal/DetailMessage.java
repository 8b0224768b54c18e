/*
 * A protobuf-lite style message with one nested DetailPayload field. The static block registers
 * DEFAULT_INSTANCE with ProtoMessage so generic code can find the prototype, and parseFrom hands
 * that prototype to ProtoMessage.parseMessage. The runtime calls dynamicMethod to get fresh
 * instances, builders, the schema info and the shared default.
 */
package app.ads.internal;

import app.config.flags.ByteString;
import obfuse.NPStringFog;

public final class DetailMessage extends ProtoMessageBase<DetailMessage, DetailMessageBuilder> implements MessageLiteOrBuilder {
  private static final DetailMessage DEFAULT_INSTANCE = new DetailMessage();
  // Field names are resolved reflectively through the message info, so they keep their names.
  private DetailPayload zzb;

  static {
    ProtoMessage.registerDefaultInstance(DetailMessage.class, DEFAULT_INSTANCE);
  }

  public static DetailMessage parseFrom(
      ByteString data, ExtensionRegistryLite extensionRegistry) {
    return ProtoMessage.parseMessage(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static DetailMessage getDefaultInstance() {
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
        // Every request for a new instance gets a separate object; DEFAULT_INSTANCE itself is only
        // returned for code 6.
        return new DetailMessage();
      }
      case 5: {
        return new DetailMessageBuilder(null);
      }
      case 3: {
        // The objects array and the info string together describe the field layout to
        // ProtoMessage, so they must change together with the zzb field.
        Object[] objects = new Object[] {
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
   * Never returns null: an unset field falls back to the payload's default instance, so this
   * getter cannot tell an unset field from a default one.
   */
  public final DetailPayload getDetail() {
    DetailPayload detail = this.zzb;
    return detail == null ? DetailPayload.getDefaultInstance() : detail;
  }
}
