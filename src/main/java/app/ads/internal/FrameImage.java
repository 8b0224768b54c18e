package app.ads.internal;

import android.content.Context;
import android.view.TextureView;

/**
 * An ad web view's video player view (the page's video API): its source, playback, buffer settings and listener, the
 * audio it plays with and the tracker of its first frame after a play.
 */
public abstract class FrameImage extends TextureView {
    public final PlayerAudio audioFocus;
    public final FrameTracker frameTracker = new FrameTracker();

    protected FrameImage(Context context) {
        super(context);
        audioFocus = new PlayerAudio(context);
    }

    /** The frame's time in the video, in ms. */
    public long getCurrentTimestamp() {
        return getCurrentPosition();
    }

    public String getPlayerName() {
        return getPlayerTag();
    }

    public abstract String getPlayerTag();

    public abstract void setListener(VideoListener listener);

    public abstract void setSource(String url);

    public abstract void setSources(String url, String[] urls);

    public abstract void release();

    public abstract void play();

    public abstract void pause();

    public abstract int getCurrentPosition();

    public abstract int getDuration();

    public abstract void seekTo(int positionMs);

    /** Turns a 360° video's view by the given deltas. */
    public abstract void setVolume(float deltaX, float deltaY);

    public abstract int getVideoWidth();

    public abstract int getVideoHeight();

    public abstract long getCurrentTimeMs();

    public abstract long getDurationMs();

    public abstract long getBufferedMs();

    public abstract int getBufferPercent();

    /** The buffer settings that the page sends (least and most buffer, buffer to start and to restart playback). */
    public abstract void setAudioTrack(int minBufferMs);

    public abstract void setAudioVolume(int maxBufferMs);

    public abstract void setPitch(int bufferForPlaybackMs);

    public abstract void setRepeatMode(int bufferAfterRebufferMs);

    public abstract void setTextTrack(int bufferSize);

    public abstract void applyDefaultVolume();
}
