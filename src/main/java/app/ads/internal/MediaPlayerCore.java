package app.ads.internal;

/** The playback calls that a video view makes on its player. */
public interface MediaPlayerCore {
    int getPlaybackState();

    boolean isPlaying();

    void setPlayWhenReady(boolean playWhenReady);

    void seekTo(long positionMs);

    void stop();

    long getCurrentPosition();

    long getDuration();
}
