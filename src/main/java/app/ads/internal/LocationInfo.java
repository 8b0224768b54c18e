package app.ads.internal;

/** A message nested in {@link AdConfig2}; its fields are hidden with its schema. */
public final class LocationInfo extends ProtoMessageBase<LocationInfo, AbstractMessageBuilder> {
    private static final LocationInfo DEFAULT_INSTANCE = new LocationInfo();

    static {
        registerDefaultInstance(LocationInfo.class, DEFAULT_INSTANCE);
    }
}
