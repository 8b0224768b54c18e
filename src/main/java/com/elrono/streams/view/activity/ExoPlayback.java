package com.elrono.streams.view.activity;

import android.app.Activity;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.Toast;

import androidx.mediarouter.app.MediaRouteButton;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.gms.cast.MediaInfo;
import com.shadeed.sparkgold.R;

import app.cast.media.LoadRequestData;
import cast.framework.ui.controller.UiMediaController;
import d.i.b.e.e.u.b_2;
import d.i.b.e.e.u.d_2;

// A screen's ExoPlayer: plays a stream address in its PlayerView; the screen's button toggles play and pause, whose
// icons follow the player. The screen's cast button (with the services app) picks a cast device: once its session
// starts, the stream loads there at the player's position, and the toggle plays and pauses it there too.
public class ExoPlayback implements Player.Listener {
    public final ExoPlayer player;
    public final UiMediaController cast;
    private String url;
    private final Activity activity;
    private final View play, pause;

    public ExoPlayback(Activity activity, PlayerView view, View toggle, View play, View pause) {
        this.activity = activity;
        this.play = play;
        this.pause = pause;
        player = new ExoPlayer.Builder(activity).build();
        player.addListener(this);
        view.setPlayer(player);
        MediaRouteButton button = activity.findViewById(R.id.cast_button);
        if (button != null && b_2.h(activity) != null) button.setRouteSelector(b_2.e(activity).getRouteSelector());
        boolean live = activity instanceof LivePlayerActivity;
        cast = new UiMediaController(activity) {
            @Override
            public void l(d_2 session, String sessionId) {
                super.l(session, sessionId);
                String mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(url));
                if (url != null) session.p().load(new LoadRequestData(new MediaInfo(url, live ? 2 : 1, mime, null, player.getDuration()), null, true,
                        player.getCurrentPosition()), null);
            }
        };
        toggle.setOnClickListener(v -> {
            if (player.getPlayWhenReady()) {
                player.pause();
                cast.pausePlayback(v);
            } else {
                player.play();
                cast.resumePlayback(v);
            }
        });
    }

    public void play(String url) {
        this.url = url;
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
