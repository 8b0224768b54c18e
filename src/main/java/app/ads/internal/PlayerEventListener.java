package app.ads.internal;

/** Hears the player: its state, loading, tracks, timeline and errors. */
public interface PlayerEventListener {
    void onPlayerStateChanged(boolean playWhenReady, int state);

    void onLoadingChanged(boolean isLoading);

    void onLoadStarted(TrackGroupList groups, TrackChoiceList choices);

    void onTimelineChanged(PlaybackTimeline timeline, Object manifest);

    void onPlayerError(PlaybackError error);
}
