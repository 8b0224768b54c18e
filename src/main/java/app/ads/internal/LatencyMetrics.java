/*
 * Lite protobuf message of six long fields, each starting at -1, plus a bitfield zzb recording
 * which fields were set. The static setters OR one bit into zzb and then store the value, so each
 * write is marked in zzb as well as stored. newBuilder starts from the registered default
 * instance.
 */
package app.ads.internal;

import obfuse.NPStringFog;

public final class LatencyMetrics
    extends ProtoMessageBase<LatencyMetrics, LatencyMetricsBuilder>
    implements MessageLiteOrBuilder {
  private int zzb;
  /**
   * Each long stays -1 until a setter writes it; zzb, not the value, records that a write
   * happened.
   */
  private long zze = -1L;
  private long zzf = -1L;
  private long zzg = -1L;
  private long zzh = -1L;
  private long zzi = -1L;
  private long zzj = -1L;

  public static LatencyMetricsBuilder newBuilder() {
    // Builds from the shared default via toBuilder, so a new builder starts with every field at -1
    // and zzb at 0.
    return (LatencyMetricsBuilder) defaultInstance.toBuilder();
  }

  public static LatencyMetrics getDefaultInstance() {
    return defaultInstance;
  }

  private static final LatencyMetrics defaultInstance;

  static {
    defaultInstance = new LatencyMetrics();
    ProtoMessage.registerDefaultInstance(LatencyMetrics.class, defaultInstance);
  }

  public static void setLatency(final LatencyMetrics proto, final long value) {
    // Bits are distinct per setter: 0x4 here, 0x8, 0x10 and 0x20 below. Calling setLatency then
    // setRetryCount leaves zzb at 0x24.
    proto.zzb |= 0x4;
    proto.zzg = value;
  }

  public static void setBytesSent(final LatencyMetrics proto, final long value) {
    proto.zzb |= 0x8;
    proto.zzh = value;
  }
  public static void setBytesReceived(final LatencyMetrics proto, final long value) {
    proto.zzb |= 0x10;
    proto.zzi = value;
  }
  public static void setRetryCount(final LatencyMetrics proto, final long value) {
    proto.zzb |= 0x20;
    proto.zzj = value;
  }

  @Override
  public final Object dynamicMethod(
      final int method,
      final Object arg1,
      @SuppressWarnings("unused") final Object arg2) {
    // Same dispatch as the other messages: method 1 gives byte 1, 3 message info from seven
    // descriptors, 4 a new message, 5 a new builder, 6 the default, and anything else null.
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 2:
        {
          final Object[] objects = new Object[] {
            NPStringFog.decode(""),
            NPStringFog.decode(""),
            NPStringFog.decode(""),
            NPStringFog.decode(""),
            NPStringFog.decode(""),
            NPStringFog.decode(""),
            NPStringFog.decode("")
          };
          final String info = NPStringFog.decode("");
          return newMessageInfo(defaultInstance, info, objects);
        }
      case 3:
        return new LatencyMetrics();
      case 4:
        return new LatencyMetricsBuilder(null);
      case 5:
        return defaultInstance;
      default:
        return null;
    }
  }
}
