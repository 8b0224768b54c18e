package app.ads.internal;

import com.google.android.exoplayer2.Timeline;

/** The player's timeline. */
public final class PlaybackTimeline {
    public final Timeline timeline;

    public PlaybackTimeline(Timeline timeline) {
        this.timeline = timeline;
    }
}
