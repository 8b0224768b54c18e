package com.elrono.streams.view.activity;

import static com.elrono.streams.view.activity.LoginActivityTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elrono.streams.model.database.SharepreferenceDBHandler;
import com.elrono.streams.view.demo.NSTEXOPlayerSkyActivity;
import com.shadeed.sparkgold.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import stubs.MovieInfoServer;
import stubs.PanelServer;

// The category lists, folders and a category's streams, opened from the launcher on the catalogue that sign-in loaded.
@RunWith(RobolectricTestRunner.class)
public class BrowseTest {
    private PanelServer server;

    // Signs in to the panel stand-in through the sign-in screen, which loads the catalogue into the database.
    public static PanelServer signIn() throws Exception {
        PanelServer server = new PanelServer(0, "stubs/data/panel.json");
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        ((EditText) login.findViewById(R.id.et_server_url)).setText("http://localhost:" + server.port() + "/");
        ((EditText) login.findViewById(R.id.et_username)).setText("demo");
        ((EditText) login.findViewById(R.id.et_password)).setText("demo-pass");
        login.findViewById(R.id.bt_submit).performClick();
        waitFor(login::isFinishing);
        return server;
    }

    // Opens a screen through its entry on the home screen.
    public static <T extends Activity> T open(Class<T> screen) {
        HomeActivity home = Robolectric.setupActivity(HomeActivity.class);
        LinearLayout entries = home.findViewById(R.id.home_entries);
        entries.getChildAt(Arrays.asList(HomeActivity.SCREENS).indexOf(screen)).performClick();
        return Robolectric.buildActivity(screen, shadowOf(home).getNextStartedActivity()).setup().get();
    }

    // The texts of a view of each row that the list shows.
    public static String rows(RecyclerView list, int id) {
        shadowOf(Looper.getMainLooper()).idle();
        list.measure(0, 0);
        list.layout(0, 0, 1000, 3000);
        StringBuilder texts = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            texts.append(((TextView) list.getChildAt(i).findViewById(id)).getText()).append(';');
        }
        return texts.toString();
    }

    static Intent clickRow(Activity screen, RecyclerView list, int row, int id) {
        list.getChildAt(row).findViewById(id).performClick();
        return shadowOf(screen).getNextStartedActivity();
    }

    @Before
    public void loadCatalogue() throws Exception {
        server = signIn();
    }

    @After
    public void stopStandIn() {
        server.stop();
    }

    @Test
    public void eachListShowsItsCategoriesSortedWithCountsAndOpensItsScreen() throws Exception {
        // The sort setting's names and values are hidden (blank): while it is unset both sorts run, the last one descending.
        Object[][] lists = {{CategoriesActivity.Live.class, "Sports;News;Kids;", "1;2;1;", NewEPGActivity.class},
                {CategoriesActivity.CatchUp.class, "Sports;News;Kids;", "1;2;1;", TVArchiveActivityLayout.class},
                {CategoriesActivity.Movies.class, "Comedy;Action;", "1;2;", StreamListActivity.class},
                // The series list compares the account's type with a hidden name, which the panel account's blank type matches.
                {CategoriesActivity.Series.class, "Drama;Documentary;", "1;2;", SeriesActivityNewFlowSubCategoriesM3U.class}};
        for (Object[] list : lists) {
            CategoriesActivity screen = open((Class<CategoriesActivity>) list[0]);
            assertEquals(list[1], rows(screen.list, R.id.tv_movie_category_name));
            waitFor(() -> !rows(screen.list, R.id.tv_sub_cat_count).contains(";;"));
            assertEquals(list[2], rows(screen.list, R.id.tv_sub_cat_count));
            Intent click = clickRow(screen, screen.list, 1, R.id.rl_outer);
            assertEquals(((Class<?>) list[3]).getName(), click.getComponent().getClassName());
        }
        // Any other sort setting keeps the panel's order.
        SharepreferenceDBHandler.settings(RuntimeEnvironment.getApplication()).edit().putString("sort", "panel").apply();
        assertEquals("Action;Comedy;", rows(open(CategoriesActivity.Movies.class).list, R.id.tv_movie_category_name));
    }

    // Starts the screen that a click started.
    static Activity start(Intent intent) throws ClassNotFoundException {
        return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
    }

    @Test
    public void theGuideAndTheArchiveShowTheCategorysChannelsWithTheirProgrammesAndOpenTheLivePlayer() throws Exception {
        for (Class<? extends CategoriesActivity> kind : Arrays.asList(CategoriesActivity.Live.class, CategoriesActivity.CatchUp.class)) {
            CategoriesActivity categories = open(kind);
            rows(categories.list, R.id.tv_movie_category_name);
            NewEPGActivity guide = (NewEPGActivity) start(clickRow(categories, categories.list, 1, R.id.rl_outer));
            assertEquals("News", guide.getTitle().toString());
            assertEquals("World News 24;Morning Report;", rows(guide.list, R.id.tv_stream_name));
            String programmes = "18:00 Headlines\n18:30 World Desk;" + guide.getString(R.string.no_program_found) + ";";
            waitFor(() -> rows(guide.list, R.id.tv_stream_programmes).equals(programmes));
            assertEquals(programmes, rows(guide.list, R.id.tv_stream_programmes));
            guide.list.getChildAt(1).performClick();
            Intent play = shadowOf(guide).getNextStartedActivity();
            assertEquals(NSTEXOPlayerSkyActivity.class.getName(), play.getComponent().getClassName());
            assertEquals("1", play.getStringExtra(PlayerIntents.CATEGORY_ID));
            assertEquals("102", play.getStringExtra(PlayerIntents.STREAM_ID));
        }
    }

    @Test
    public void aSeriesCategoryShowsItsSeriesAndOneOpenedGoesFirstAmongThoseBeingWatchedAndOpensItsInfo() throws Exception {
        MovieInfoServer movieInfo = new MovieInfoServer(0, "stubs/data/movie-info.json");
        SharepreferenceDBHandler.settings(RuntimeEnvironment.getApplication()).edit().putString("tmdb_url", "http://localhost:" + movieInfo.port() + "/").apply();
        try {
            CategoriesActivity categories = open(CategoriesActivity.Series.class);
            rows(categories.list, R.id.tv_movie_category_name);
            Activity series = start(clickRow(categories, categories.list, 1, R.id.rl_outer));
            assertEquals("Documentary", series.getTitle().toString());
            RecyclerView list = (RecyclerView) ((ViewGroup) series.findViewById(android.R.id.content)).getChildAt(0);
            assertEquals("Wild Coasts;Deep Forests;", rows(list, R.id.tv_series_name));
            clickRow(series, list, 1, R.id.tv_series_name);
            MediaInfoActivity info = (MediaInfoActivity) start(clickRow(series, list, 0, R.id.tv_series_name));
            waitFor(() -> info.title.length() > 0);
            assertEquals("Wild Coasts (2022)", info.title.getText().toString());
            LiveAllDataSingleActivity recent = open(LiveAllDataSingleActivity.class);
            assertEquals("Wild Coasts;Deep Forests;", rows(recent.findViewById(R.id.rv_recent_watch), R.id.tv_series_name));
        } finally {
            movieInfo.stop();
        }
    }

    @Test
    public void theFilterBoxNarrowsAndWidensEachListAndSaysWhenNothingMatches() throws Exception {
        for (Class<? extends CategoriesActivity> kind : Arrays.asList(CategoriesActivity.Live.class, CategoriesActivity.CatchUp.class,
                CategoriesActivity.Movies.class, CategoriesActivity.Series.class)) {
            CategoriesActivity screen = open(kind);
            EditText filter = screen.findViewById(R.id.et_search);
            String all = rows(screen.list, R.id.tv_movie_category_name);
            String first = all.substring(0, all.indexOf(';'));
            filter.setText(first.substring(0, 2).toUpperCase());
            waitFor(() -> rows(screen.list, R.id.tv_movie_category_name).equals(first + ";"));
            assertEquals(kind.getName(), first + ";", rows(screen.list, R.id.tv_movie_category_name));
            filter.setText("zz");
            waitFor(() -> screen.list.getChildCount() == 0);
            assertEquals(View.VISIBLE, screen.noRecord.getVisibility());
            filter.setText("");
            waitFor(() -> rows(screen.list, R.id.tv_movie_category_name).equals(all));
            assertEquals(all, rows(screen.list, R.id.tv_movie_category_name));
            assertEquals(View.GONE, screen.noRecord.getVisibility());
        }
    }

    @Test
    public void foldersOpenTheirStreamsAndOpeningOneMarksItRecentlyWatched() {
        CategoriesActivity folders = open(CategoriesActivity.Folders.class);
        assertEquals("News;Sports;Kids;Action;Comedy;", rows(folders.list, R.id.tv_folder_title));
        Intent action = clickRow(folders, folders.list, 3, R.id.tv_folder_title);
        StreamListActivity streams = Robolectric.buildActivity(StreamListActivity.class, action).setup().get();
        assertEquals("Action", streams.getTitle().toString());
        RecyclerView list = (RecyclerView) ((ViewGroup) streams.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("The Long Chase;Night Pursuit;", rows(list, R.id.tv_stream_name));
        list.getChildAt(1).performClick();
        list.getChildAt(0).performClick();
        LiveAllDataSingleActivity recent = open(LiveAllDataSingleActivity.class);
        assertEquals("The Long Chase;Night Pursuit;", rows(recent.findViewById(R.id.rv_recent_watch), R.id.tv_series_name));
    }

    // Opens a folder's stream list from the launcher and clicks one of its streams: the intent that the click starts.
    static Intent clickStream(int folder, int row) {
        CategoriesActivity folders = open(CategoriesActivity.Folders.class);
        StreamListActivity streams = Robolectric.buildActivity(StreamListActivity.class, clickRow(folders, folders.list, folder, R.id.tv_folder_title)).setup().get();
        RecyclerView list = (RecyclerView) ((ViewGroup) streams.findViewById(android.R.id.content)).getChildAt(0);
        rows(list, R.id.tv_stream_name);
        list.getChildAt(row).performClick();
        return shadowOf(streams).getNextStartedActivity();
    }

    @Test
    public void aChannelOrMovieOfAStreamListStartsItsPlayerOnIt() throws Exception {
        String panel = SharepreferenceDBHandler.getUrl(RuntimeEnvironment.getApplication());
        NSTEXOPlayerSkyActivity live = Robolectric.buildActivity(NSTEXOPlayerSkyActivity.class, clickStream(1, 0)).setup().get();
        waitFor(() -> live.playing != null);
        assertEquals(panel + "live/demo/demo-pass/103.ts", PlayersTest.playing(live.playback));
        assertEquals("2", live.selectedCategoryId);

        ExoPlayerMoviesSeries player = Robolectric.buildActivity(ExoPlayerMoviesSeries.class, clickStream(3, 1)).setup().get();
        waitFor(() -> player.playback.player.getCurrentMediaItem() != null);
        assertEquals(panel + "movie/demo/demo-pass/202.mkv", PlayersTest.playing(player.playback));
        assertEquals("Night Pursuit", player.tv_episode_name.getText().toString());
    }

    @Test
    public void announcementsComeFromThePanelAndOpenOneByOne() throws Exception {
        AnnouncementsActivity screen = open(AnnouncementsActivity.class);
        waitFor(() -> screen.list.getAdapter() != null);
        assertEquals("Maintenance tonight;New sports channel;", rows(screen.list, R.id.tv_message_header));
        assertEquals("The service pauses from 02:00 to 03:00.;Stadium One is now in the Sports category.;", rows(screen.list, R.id.tv_message));
        Activity announcement = start(clickRow(screen, screen.list, 1, R.id.card_notification));
        assertEquals(AnnouncementAlertActivity.class, announcement.getClass());
        assertEquals("Stadium One is now in the Sports category.",
                ((TextView) ((ViewGroup) announcement.findViewById(android.R.id.content)).getChildAt(0)).getText().toString());

        server.stop();
        AnnouncementsActivity unreachable = open(AnnouncementsActivity.class);
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals(unreachable.getString(R.string.announcements_failed), ShadowToast.getTextOfLatestToast());
        assertEquals(null, unreachable.list.getAdapter());
    }
}
