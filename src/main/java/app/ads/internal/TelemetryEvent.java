package app.ads.internal;

/** A telemetry event of an ad: here, how its cache served it. */
public final class TelemetryEvent extends ProtoMessageBase<TelemetryEvent, TelemetryEventBuilder> implements MessageLiteOrBuilder {
  private static final TelemetryEvent DEFAULT_INSTANCE = new TelemetryEvent();
  private CacheStatus zzb;

  static {
    registerDefaultInstance(TelemetryEvent.class, DEFAULT_INSTANCE);
  }

  public static TelemetryEvent getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static TelemetryEventBuilder newBuilder() {
    return new TelemetryEventBuilder(null);
  }

  static void setStatus(TelemetryEvent event, CacheStatus status) {
    event.zzb = status;
  }

  @Override
  public final Object dynamicMethod(int method, Object arg1, Object arg2) {
    switch (method) {
      case 1:
        return (byte) 1;
      case 3:
        return newMessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
      case 4:
        return new TelemetryEvent();
      case 5:
        return new TelemetryEventBuilder(null);
      case 6:
        return DEFAULT_INSTANCE;
      default:
        return null;
    }
  }
}
