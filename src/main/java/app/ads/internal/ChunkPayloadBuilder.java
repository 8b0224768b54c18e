package app.ads.internal;

/** Builds {@link ChunkPayload}s. */
public final class ChunkPayloadBuilder extends SignalResult2<ChunkPayload, ChunkPayloadBuilder> {
    public ChunkPayloadBuilder() {
        super(ChunkPayload.getDefaultInstance());
    }
}
