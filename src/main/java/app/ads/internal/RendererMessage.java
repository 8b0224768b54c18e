package app.ads.internal;

/** A message to one renderer of the player: its type (1 the video surface, 2 the volume) and payload. */
public final class RendererMessage {
    public final PlaybackRenderer target;
    public final int type;
    public final Object payload;

    public RendererMessage(PlaybackRenderer target, int type, Object payload) {
        this.target = target;
        this.type = type;
        this.payload = payload;
    }
}
