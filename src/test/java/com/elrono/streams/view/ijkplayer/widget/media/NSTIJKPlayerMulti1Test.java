package com.elrono.streams.view.ijkplayer.widget.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;

import com.elrono.streams.view.activity.BrowseTest;
import com.elrono.streams.view.activity.LoginActivityTest;
import com.elrono.streams.view.activity.PlayerIntents;
import com.elrono.streams.view.ijkplayer.activities.NSTIJKPlayerSkyActivity;
import com.shadeed.sparkgold.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.IOException;
import java.time.Duration;

import app.streams.core.view.ijkplayer.widget.media.SurfaceRenderView;
import stubs.PanelServer;

// The ijk video view in its live player, playing through the ijk stand-in on Robolectric's MediaPlayer, whose media
// the test describes (as the host's device would play it).
@RunWith(RobolectricTestRunner.class)
public class NSTIJKPlayerMulti1Test {
    private PanelServer server;
    private String stream;
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void signIn() throws Exception {
        server = BrowseTest.signIn();
        stream = "http://localhost:" + server.port() + "/live/demo/demo-pass/103.ts";
    }

    @After
    public void stopStandIn() {
        server.stop();
    }

    // The live player on channel 103, with the surface that the host made for its video view.
    private NSTIJKPlayerSkyActivity open() throws Exception {
        Intent chosen = new Intent(app, NSTIJKPlayerSkyActivity.class)
                .putExtra(PlayerIntents.CATEGORY_ID, "2").putExtra(PlayerIntents.STREAM_ID, "103");
        NSTIJKPlayerSkyActivity player = Robolectric.buildActivity(NSTIJKPlayerSkyActivity.class, chosen).setup().get();
        LoginActivityTest.waitFor(() -> player.playing != null);
        SurfaceRenderView surface = (SurfaceRenderView) player.videoView.renderView.getView();
        surface.surfaceCreated(surface.getHolder());
        return player;
    }

    private static void idle(int ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    @Test
    public void preparesStartsPausesAndSeeks() throws Exception {
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(stream), new ShadowMediaPlayer.MediaInfo(60000, 200));
        NSTIJKPlayerSkyActivity player = open();
        NSTIJKPlayerMulti1 view = player.videoView;
        assertEquals(View.VISIBLE, player.findViewById(R.id.exo_decoder_sw).getVisibility());
        assertFalse(view.isPlaying());
        idle(300);
        assertTrue(view.isPlaying());
        assertEquals(60000, view.getDuration());

        player.findViewById(R.id.exo_pause).performClick();
        assertFalse(view.isPlaying());
        assertEquals(View.VISIBLE, player.findViewById(R.id.exo_play).getVisibility());
        assertEquals(View.GONE, player.findViewById(R.id.exo_pause).getVisibility());
        view.seekTo(30000);
        idle(100);
        assertEquals(30000, view.getCurrentPosition());
        player.findViewById(R.id.exo_play).performClick();
        assertTrue(view.isPlaying());
        assertEquals(View.VISIBLE, player.findViewById(R.id.exo_pause).getVisibility());

        // A media key reaches the focused view, whose controller pauses it and pops up.
        view.requestFocus();
        player.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE));
        assertFalse(view.isPlaying());
        assertTrue(view.mediaController.isShowing());
    }

    @Test
    public void anErrorSchedulesARetry() throws Exception {
        ShadowMediaPlayer.addException(DataSource.toDataSource(stream), new IOException("no such stream"));
        NSTIJKPlayerMulti1 view = open().videoView;
        assertTrue(view.retrying);
        assertEquals(0, view.retryCount);
    }
}
