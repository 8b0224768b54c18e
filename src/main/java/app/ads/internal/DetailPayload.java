package app.ads.internal;

/** A message nested in {@link DetailMessage}; its fields are hidden with its schema. */
public final class DetailPayload extends ProtoMessageBase<DetailPayload, AbstractMessageBuilder> {
    private static final DetailPayload DEFAULT_INSTANCE = new DetailPayload();

    static {
        registerDefaultInstance(DetailPayload.class, DEFAULT_INSTANCE);
    }

    public static DetailPayload getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
