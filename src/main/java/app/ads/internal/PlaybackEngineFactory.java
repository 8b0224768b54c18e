package app.ads.internal;

import android.content.Context;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.Renderer;
import com.google.android.exoplayer2.trackselection.TrackSelector;

/** Builds the player's engine over ExoPlayer, with the player's own renderers, track chooser, bandwidth meter and load control. */
public final class PlaybackEngineFactory {
    private PlaybackEngineFactory() {
    }

    /** The engine takes its context from the renderer that was made with one (the video renderer). */
    public static PlaybackEngine create(PlaybackRenderer[] renderers, TrackChooser chooser, BandwidthTracker tracker) {
        Context context = null;
        for (PlaybackRenderer renderer : renderers) {
            if (renderer.context != null) {
                context = renderer.context;
            }
        }
        Context playerContext = context;
        ExoPlayer player = new ExoPlayer.Builder(playerContext, (handler, video, audio, text, metadata) -> {
            Renderer[] built = new Renderer[renderers.length];
            for (int i = 0; i < renderers.length; i++) {
                built[i] = renderers[i].build(playerContext);
            }
            return built;
        }).setTrackSelector((TrackSelector) chooser).setBandwidthMeter(tracker).setLoadControl(tracker).build();
        return new PlaybackEngine(player);
    }
}
