package app.ads.internal;

/** The app info that the signal manager uses while it has none of its own. */
public interface DefaultInfoProvider {
    ChunkPayload getDefault();
}
