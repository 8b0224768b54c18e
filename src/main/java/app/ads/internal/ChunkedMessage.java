/*
 * Message type that describes its fields and encoding to the schema runtime through the message
 * info returned by dispatch. A static block creates and registers one shared default instance.
 * dispatch is the single entry point the builder and runtime call. Its operation number selects
 * the memoized initialization flag, the message info, a new instance, a new ChunkedMessageBuilder
 * or the default instance.
 */
package app.ads.internal;

import app.config.flags.ByteString;
import obfuse.NPStringFog;

public final class ChunkedMessage extends ProtoMessageBase<ChunkedMessage, ChunkedMessageBuilder> implements MessageAccessor {
  private static final ChunkedMessage DEFAULT_INSTANCE;

  static {
    ChunkedMessage defaultInstance = new ChunkedMessage();
    DEFAULT_INSTANCE = defaultInstance;
    ProtoMessageBase.registerDefaultInstance(ChunkedMessage.class, defaultInstance);
  }

  // These field names are referenced by name from the message info built in dispatch.
  private int zzb;
  /**
   * Starts at 2, a value the default branch of dispatch never writes; that branch stores 0 when
   * arg0 is null and 1 otherwise.
   */
  private byte memoizedIsInitialized = 2;

  private ChunkConfig zze;

  private SubList<ProtoDataMessage> zzf = ProtoMessageBase.emptyList();
  private ByteString zzg = ByteString.EMPTY;
  /**
   * zzh and zzj start out as the same empty ByteString as zzg.
   */
  private ByteString zzh = zzg;
  private ByteString zzj = zzh;
  private int zzi;

  public static ChunkedMessage getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  @Override
  public final Object dispatch(int method, Object arg0, Object arg1) {
    // Cases are shifted by one: operation 4 gives a new message, 5 a new builder and 6 the default
    // instance, matching how AbstractMessageBuilder calls dispatch.
    switch (method - 1) {
      case 0:
        return memoizedIsInitialized;
      case 2:
        Object[] objects = { NPStringFog.decode(""), NPStringFog.decode(""),
            NPStringFog.decode(""), ProtoDataMessage.class, NPStringFog.decode(""), NPStringFog.decode(""), NPStringFog.decode(""),
            NPStringFog.decode("") };
        return ProtoMessageBase.newMessageInfo(DEFAULT_INSTANCE, NPStringFog.decode(""), objects);
      case 3:
        return new ChunkedMessage();
      case 4:
        return new ChunkedMessageBuilder(null);
      case 5:
        return DEFAULT_INSTANCE;
      default:
        // Any other operation number, including 2, records whether arg0 was null and returns null.
        memoizedIsInitialized = arg0 == null ? (byte) 0 : (byte) 1;
    }
    return null;
  }
}
