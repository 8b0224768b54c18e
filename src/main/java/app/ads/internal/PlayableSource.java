package app.ads.internal;

import com.google.android.exoplayer2.source.MediaSource;

/** What the player plays: an ExoPlayer media source. */
public interface PlayableSource {
    MediaSource toMediaSource();
}
