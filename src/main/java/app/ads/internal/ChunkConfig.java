package app.ads.internal;

/** A message nested in {@link ChunkedMessage}; its fields are hidden with its schema. */
public final class ChunkConfig extends ProtoMessageBase<ChunkConfig, AbstractMessageBuilder> {
    private static final ChunkConfig DEFAULT_INSTANCE = new ChunkConfig();

    static {
        registerDefaultInstance(ChunkConfig.class, DEFAULT_INSTANCE);
    }
}
