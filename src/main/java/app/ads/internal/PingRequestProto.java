/*
 * Message with three int fields whose default instance is built and registered in the static
 * initializer. dynamicMethod supplies the runtime with the initialization marker, message info
 * over three field entries, new instances, builders and the default instance.
 */
package app.ads.internal;

import obfuse.NPStringFog;

public final class PingRequestProto extends ProtoMessageBase<
        PingRequestProto, PingRequestBuilder> implements
      ProtoMessageView {
 
  // Field names are resolved reflectively through the message info.
  private int zzb;
  private int zze;
  private int zzf;
  
  public static PingRequestProto getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  @Override
  public final Object dynamicMethod(int method, Object arg1, Object arg2) {
    // Subtracting one maps code 1 to the initialized marker 1, and codes 3 through 6 to message
    // info, a new message, a new builder and the shared default instance.
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 2:
        Object[] objects =new Object[]{
            NPStringFog.decode(""), NPStringFog.decode(""), NPStringFog.decode(""),
        };
        return ProtoMessage.newMessageInfo(DEFAULT_INSTANCE, NPStringFog.decode(""), objects);
      case 3:
        return new PingRequestProto();
      case 4:
        return new PingRequestBuilder(null);
      case 5:
        return DEFAULT_INSTANCE;
      default:
        return null;
    }
  }
  static {
    // The default instance is assigned before registration because the message info built in
    // dynamicMethod refers to DEFAULT_INSTANCE.
    PingRequestProto h = new PingRequestProto();
    DEFAULT_INSTANCE = h;
    ProtoMessage.registerDefaultInstance(PingRequestProto.class, h);
  }

  private static final PingRequestProto DEFAULT_INSTANCE;
}
