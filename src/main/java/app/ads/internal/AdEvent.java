package app.ads.internal;

/** A message nested in {@link AdEventLog}; its fields are hidden with its schema. */
public final class AdEvent extends ProtoMessageBase<AdEvent, AbstractMessageBuilder> {
    private static final AdEvent DEFAULT_INSTANCE = new AdEvent();

    static {
        registerDefaultInstance(AdEvent.class, DEFAULT_INSTANCE);
    }
}
