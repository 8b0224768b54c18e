package app.ads.internal;

/** A message nested in {@link AdConfig2}; its fields are hidden with its schema. */
public final class EventProto extends ProtoMessageBase<EventProto, AbstractMessageBuilder> {
    private static final EventProto DEFAULT_INSTANCE = new EventProto();

    static {
        registerDefaultInstance(EventProto.class, DEFAULT_INSTANCE);
    }
}
