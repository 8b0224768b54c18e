package com.elrono.streams.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.elrono.streams.model.LiveStreamsDBModel;
import com.elrono.streams.view.demo.NSTEXOPlayerSkyActivity;
import com.elrono.streams.view.demo.NSTEXOPlayerSkyTvActivity;
import com.google.android.gms.cast.MediaInfo;
import com.shadeed.sparkgold.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;

import app.availability.AvailabilityUtils;
import app.remote.client.CastClientTest;
import app.remote.client.MediaControlChannel;
import app.remote.client.MediaControlChannelTest;
import stubs.CastReceiver;
import stubs.PanelServer;
import stubs.ServicesApp;

// The ExoPlayer screens, opened from the launcher or on a chosen stream, on the catalogue that sign-in loaded from
// the panel stand-in.
@RunWith(RobolectricTestRunner.class)
public class PlayersTest {
    private PanelServer server;
    private String panel;
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void signIn() throws Exception {
        server = BrowseTest.signIn();
        panel = "http://localhost:" + server.port() + "/";
    }

    @After
    public void stopStandIn() {
        server.stop();
    }

    static String text(View screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    static String rows(RecyclerView sidebar) {
        StringBuilder rows = new StringBuilder();
        for (int i = 0; i < sidebar.getChildCount(); i++) {
            rows.append(text(sidebar.getChildAt(i), R.id.tv_cat_name)).append(' ');
        }
        return rows.toString().trim();
    }

    static String names(ArrayList<LiveStreamsDBModel> channels) {
        StringBuilder names = new StringBuilder();
        for (LiveStreamsDBModel channel : channels) names.append(channel.getName()).append(", ");
        return names.toString();
    }

    static String playing(ExoPlayback playback) {
        return playback.player.getCurrentMediaItem().localConfiguration.uri.toString();
    }

    @Test
    public void livePlayerOpensOnTheChosenChannelWithItsProgrammeAndTheSidebarSwitchesTheChannelList() throws Exception {
        Intent chosen = new Intent(app, NSTEXOPlayerSkyActivity.class)
                .putExtra(PlayerIntents.CATEGORY_ID, "2").putExtra(PlayerIntents.STREAM_ID, "103");
        NSTEXOPlayerSkyActivity player = Robolectric.buildActivity(NSTEXOPlayerSkyActivity.class, chosen).setup().get();
        LoginActivityTest.waitFor(() -> player.playing != null && text(player.getWindow().getDecorView(), R.id.tv_start_stop).length() > 0
                && text(player.getWindow().getDecorView(), R.id.tv_no_video_track).length() > 0);
        assertEquals(panel + "live/demo/demo-pass/103.ts", playing(player.playback));
        assertEquals("Stadium One", player.tv_channel_name.getText().toString());
        assertEquals("Match Day Live", player.tv_program_name.getText().toString());
        assertEquals("18:00 - 20:00", player.tv_start_stop.getText().toString());
        assertEquals("h264 1280x720", player.no_video_track.getText().toString());
        assertEquals("2", player.selectedCategoryId);

        RecyclerView sidebar = player.recycler_view_left_sidebar;
        assertEquals("News Sports Kids", rows(sidebar));
        assertEquals("Stadium One, ", names(player.channels.getVisibleChannels()));
        sidebar.getChildAt(0).findViewById(R.id.rl_sidebar).performClick();
        LoginActivityTest.waitFor(() -> player.channels.getCount() == 2);
        assertEquals("World News 24, Morning Report, ", names(player.channels.getVisibleChannels()));
        assertEquals("1", player.selectedCategoryId);
        assertEquals(panel + "live/demo/demo-pass/103.ts", playing(player.playback));

        player.channels.getFilter().filter("2");
        LoginActivityTest.waitFor(() -> player.channels.getCount() == 2);
        player.channels.getFilter().filter("1");
        LoginActivityTest.waitFor(() -> player.channels.getCount() == 1);
        assertEquals("World News 24, ", names(player.channels.getVisibleChannels()));
        player.channels.getFilter().filter("REPORT");
        LoginActivityTest.waitFor(() -> names(player.channels.getVisibleChannels()).equals("Morning Report, "));
        assertEquals("Morning Report, ", names(player.channels.getVisibleChannels()));

        player.ll_pause_play.performClick();
        assertEquals(View.VISIBLE, player.iv_play.getVisibility());
        assertEquals(View.GONE, player.iv_pause.getVisibility());
    }

    @Test
    public void tvPlayerFromTheLauncherStepsThroughChannelsAndItsSearchFiltersCategories() throws Exception {
        NSTEXOPlayerSkyTvActivity player = BrowseTest.open(NSTEXOPlayerSkyTvActivity.class);
        LoginActivityTest.waitFor(() -> player.playing != null);
        assertEquals(panel + "live/demo/demo-pass/101.ts", playing(player.playback));
        player.ll_next_channel.performClick();
        assertEquals(panel + "live/demo/demo-pass/102.ts", playing(player.playback));
        player.ll_next_channel.performClick();
        assertEquals("World News 24", player.playing.getName());
        player.ll_previous_channel.performClick();
        assertEquals("Morning Report", player.playing.getName());

        player.et_search_left_side.setText("cinema");
        LoginActivityTest.waitFor(() -> player.ll_no_cat_found.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, player.ll_no_cat_found.getVisibility());
        player.et_search_left_side.setText("SPO");
        LoginActivityTest.waitFor(() -> player.ll_no_cat_found.getVisibility() == View.GONE && player.recycler_view_left_sidebar.getChildCount() == 1);
        assertEquals("Sports", rows(player.recycler_view_left_sidebar));
    }

    @Test
    public void moviePlayerFromTheLauncherPlaysAMovieWithItsDetailsAndAnEpisodeAsChosen() throws Exception {
        ExoPlayerMoviesSeries movie = BrowseTest.open(ExoPlayerMoviesSeries.class);
        LoginActivityTest.waitFor(() -> movie.playback.player.getCurrentMediaItem() != null);
        assertEquals(panel + "movie/demo/demo-pass/201.mp4", playing(movie.playback));
        assertEquals("The Long Chase · Action · 01:42:00", movie.tv_episode_name.getText().toString());
        assertEquals("0:00:00", movie.tv_start_time.getText().toString());

        Intent episode = new Intent(app, ExoPlayerMoviesSeries.class).putExtra(PlayerIntents.TYPE, "series")
                .putExtra(PlayerIntents.STREAM_ID, "3011").putExtra(PlayerIntents.NAME, "Harbour Lights S01E01")
                .putExtra(PlayerIntents.EXTENSION, "mkv");
        ExoPlayerMoviesSeries series = Robolectric.buildActivity(ExoPlayerMoviesSeries.class, episode).setup().get();
        assertEquals(panel + "series/demo/demo-pass/3011.mkv", playing(series.playback));
        assertEquals("Harbour Lights S01E01", series.tv_episode_name.getText().toString());

        // A movie that the panel does not know plays nothing, and the user is told.
        Intent unknown = new Intent(app, ExoPlayerMoviesSeries.class).putExtra(PlayerIntents.TYPE, "movie")
                .putExtra(PlayerIntents.STREAM_ID, "999").putExtra(PlayerIntents.NAME, "Lost Reel");
        ExoPlayerMoviesSeries lost = Robolectric.buildActivity(ExoPlayerMoviesSeries.class, unknown).setup().get();
        LoginActivityTest.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(app.getString(R.string.small_problem), ShadowToast.getTextOfLatestToast());
        assertNull(lost.playback.player.getCurrentMediaItem());
    }

    @Test
    public void theCastButtonCastsTheMovieAndThePlayersPlayPauseAndSeekBarReachTheReceiver() throws Exception {
        ServicesApp.install(app, AvailabilityUtils.CLIENT_VERSION, true);
        CastReceiver receiver = CastReceiver.install(app, "tv-1", "Living room");
        ExoPlayerMoviesSeries movie = BrowseTest.open(ExoPlayerMoviesSeries.class);
        LoginActivityTest.waitFor(() -> movie.playback.player.getCurrentMediaItem() != null);
        movie.cast_button.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        DialogFragment chooser = (DialogFragment) movie.getSupportFragmentManager().getFragments().get(0);
        ListView devices = chooser.getDialog().findViewById(androidx.mediarouter.R.id.mr_chooser_list);
        devices.performItemClick(null, 0, 0);
        CastClientTest.settle();
        MediaInfo cast = new MediaInfo(receiver.media);
        String contentId = receiver.media.getString("contentId");
        assertEquals(panel + "movie/demo/demo-pass/201.mp4", contentId);
        assertEquals("video/mp4", cast.getContentType());

        // The channel reads none of the receiver's messages (their type names are hidden): the status that the receiver
        // sends (the movie paused at 10 s) is put there by hand, as it would bring it.
        MediaControlChannel channel = movie.playback.cast.getRemoteMediaClient().channel;
        channel.mediaStatus = MediaControlChannelTest.status(new MediaInfo(contentId, 1, "video/mp4", null, 6_120_000), 3, 10_000, null);
        channel.statusUpdateTime = SystemClock.elapsedRealtime();
        channel.notifyStatusUpdated();
        assertEquals("00:10", movie.tv_start_time.getText().toString());
        assertEquals(10_000, movie.hp_seekbar.getProgress());

        int sent = receiver.messages.size();
        movie.ll_pause_play.performClick();
        assertFalse(movie.playback.player.getPlayWhenReady());
        assertEquals(sent + 1, receiver.messages.size());
        movie.hp_seekbar.setProgress(30_000);
        shadowOf(movie.hp_seekbar).getOnSeekBarChangeListener().onStopTrackingTouch(movie.hp_seekbar);
        assertEquals(sent + 2, receiver.messages.size());
        assertEquals(30_000, channel.pendingSeekPosition.longValue());
    }
}
