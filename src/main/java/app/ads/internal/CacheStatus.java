package app.ads.internal;

/** Whether the ad cache served an ad (its state) and its details. */
public final class CacheStatus extends ProtoMessageBase<CacheStatus, CacheStatusBuilder> implements MessageLiteOrBuilder {
  private static final CacheStatus DEFAULT_INSTANCE = new CacheStatus();
  private int zzb;
  private CacheDetails zzc;

  static {
    registerDefaultInstance(CacheStatus.class, DEFAULT_INSTANCE);
  }

  public static CacheStatus getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static CacheStatusBuilder newBuilder() {
    return new CacheStatusBuilder(null);
  }

  static void setState(CacheStatus status, CacheState state) {
    status.zzb = state.getNumber();
  }

  static void setDetails(CacheStatus status, CacheDetails details) {
    status.zzc = details;
  }

  @Override
  public final Object dynamicMethod(int method, Object arg1, Object arg2) {
    switch (method) {
      case 1:
        return (byte) 1;
      case 3:
        return newMessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
      case 4:
        return new CacheStatus();
      case 5:
        return new CacheStatusBuilder(null);
      case 6:
        return DEFAULT_INSTANCE;
      default:
        return null;
    }
  }
}
