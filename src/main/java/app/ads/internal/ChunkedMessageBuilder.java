package app.ads.internal;

/** Builds {@link ChunkedMessage}s. */
public final class ChunkedMessageBuilder extends AbstractMessageBuilder<ChunkedMessage, ChunkedMessageBuilder> {
    public ChunkedMessageBuilder(Object unused) {
        super(ChunkedMessage.getDefaultInstance());
    }
}
