package com.elrono.streams.view.activity;

import android.app.Activity;
import android.view.View;
import android.widget.Toast;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.PlayerView;
import com.shadeed.sparkgold.R;

// A screen's ExoPlayer: plays a stream address in its PlayerView; the screen's button toggles play and pause, whose
// icons follow the player.
public class ExoPlayback implements Player.Listener {
    public final ExoPlayer player;
    private final Activity activity;
    private final View play, pause;

    public ExoPlayback(Activity activity, PlayerView view, View toggle, View play, View pause) {
        this.activity = activity;
        this.play = play;
        this.pause = pause;
        player = new ExoPlayer.Builder(activity).build();
        player.addListener(this);
        view.setPlayer(player);
        toggle.setOnClickListener(v -> {
            if (player.getPlayWhenReady()) player.pause();
            else player.play();
        });
    }

    public void play(String url) {
        player.setMediaItem(MediaItem.fromUri(url));
        player.prepare();
        player.play();
    }

    @Override
    public void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
        play.setVisibility(playWhenReady ? View.GONE : View.VISIBLE);
        pause.setVisibility(playWhenReady ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onPlayerError(PlaybackException error) {
        Toast.makeText(activity, activity.getString(R.string.play_back_error) + " " + error.getErrorCodeName(), Toast.LENGTH_SHORT).show();
    }
}
