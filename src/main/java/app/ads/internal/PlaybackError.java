package app.ads.internal;

import com.google.android.exoplayer2.PlaybackException;

/** A playback failure of the player. */
public final class PlaybackError extends Exception {
    public final int errorCode;

    public PlaybackError(PlaybackException cause) {
        super(cause.getMessage(), cause);
        errorCode = cause.errorCode;
    }
}
