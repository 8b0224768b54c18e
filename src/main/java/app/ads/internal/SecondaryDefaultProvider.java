package app.ads.internal;

/** Without the app's package info: an empty payload. */
public final class SecondaryDefaultProvider implements DefaultInfoProvider {
    @Override
    public ChunkPayload getDefault() {
        return ChunkPayload.getDefaultInstance();
    }
}
