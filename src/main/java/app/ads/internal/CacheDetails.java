package app.ads.internal;

/** The details of an ad cache answer (none are recorded here). */
public final class CacheDetails extends ProtoMessageBase<CacheDetails, CacheDetailsBuilder> implements MessageLiteOrBuilder {
  private static final CacheDetails DEFAULT_INSTANCE = new CacheDetails();

  static {
    registerDefaultInstance(CacheDetails.class, DEFAULT_INSTANCE);
  }

  public static CacheDetails getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static CacheDetailsBuilder newBuilder() {
    return new CacheDetailsBuilder(null);
  }

  @Override
  public final Object dynamicMethod(int method, Object arg1, Object arg2) {
    switch (method) {
      case 1:
        return (byte) 1;
      case 3:
        return newMessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
      case 4:
        return new CacheDetails();
      case 5:
        return new CacheDetailsBuilder(null);
      case 6:
        return DEFAULT_INSTANCE;
      default:
        return null;
    }
  }
}
