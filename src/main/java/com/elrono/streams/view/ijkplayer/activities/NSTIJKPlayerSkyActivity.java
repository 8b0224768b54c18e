package com.elrono.streams.view.ijkplayer.activities;

import android.net.Uri;
import android.os.Bundle;

import com.elrono.streams.model.database.LiveStreamDBHandler;
import com.elrono.streams.view.activity.LivePlayerActivity;
import com.elrono.streams.view.ijkplayer.widget.media.NSTIJKPlayerMulti1;
import com.shadeed.sparkgold.R;

import app.streams.core.view.ijkplayer.widget.media.PlayerMediaController;

// The live player with the ijk video view (NSTIJKPlayerMulti1), beside the sidebar of categories; its play and
// pause buttons, and the media keys through the view's controller, drive the view.
public class NSTIJKPlayerSkyActivity extends LivePlayerActivity {
    public NSTIJKPlayerMulti1 videoView;

    @Override
    protected int layout() {
        return R.layout.activity_nstijkplayer_sky;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        videoView = findViewById(R.id.video_view_1);
        videoView.attachHost(this, null);
        videoView.setContext(this);
        videoView.setLiveStreamDBHandler(new LiveStreamDBHandler(this));
        videoView.setMediaController(new PlayerMediaController(this));
        findViewById(R.id.exo_pause).setOnClickListener(v -> {
            videoView.pause();
            videoView.updatePlayState(4);
        });
        findViewById(R.id.exo_play).setOnClickListener(v -> {
            videoView.start();
            videoView.updatePlayState(3);
        });
    }

    @Override
    protected void play(String url, String name) {
        videoView.startPlayback(Uri.parse(url), true, name);
        videoView.start();
    }

    @Override
    protected void onDestroy() {
        videoView.clearHandlerCallbacks();
        videoView.releaseMediaPlayer(true);
        super.onDestroy();
    }
}
