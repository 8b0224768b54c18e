package com.elrono.streams.view.activity;

import static com.elrono.streams.view.activity.LoginActivityTest.waitFor;
import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.elrono.streams.model.database.SharepreferenceDBHandler;
import com.shadeed.sparkgold.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.MovieInfoServer;

// The movie and series detail screens, from the launcher, against the movie-info stand-in.
@RunWith(RobolectricTestRunner.class)
public class MediaInfoActivityTest {
    private final Context app = RuntimeEnvironment.getApplication();
    private MovieInfoServer server;

    @Before
    public void startStandIn() throws Exception {
        server = new MovieInfoServer(0, "stubs/data/movie-info.json");
        SharepreferenceDBHandler.saveAccount(app, "http://localhost/", "demo", "demo-pass");
        SharepreferenceDBHandler.settings(app).edit().putString("tmdb_url", "http://localhost:" + server.port() + "/").apply();
    }

    @After
    public void stopStandIn() {
        server.stop();
    }

    private static void search(MediaInfoActivity screen, String title) {
        screen.query.setText(title);
        screen.findViewById(R.id.bt_media_search).performClick();
    }

    private static String cast(MediaInfoActivity screen) {
        StringBuilder names = new StringBuilder();
        for (int i = 0; i < screen.cast.getChildCount(); i++) names.append(((TextView) screen.cast.getChildAt(i)).getText()).append(';');
        return names.toString();
    }

    @Test
    public void aMovieIsFoundWithItsInfoTrailerCastAndCrewAndACastMembersDetails() throws Exception {
        MediaInfoActivity screen = BrowseTest.open(MediaInfoActivity.Movie.class);
        search(screen, "long CHASE");
        waitFor(() -> screen.details.length() > 0 && screen.trailer.length() > 0 && screen.crew.length() > 0 && screen.cast.getChildCount() > 0);
        assertEquals("The Long Chase (2019)", screen.title.getText().toString());
        assertEquals("Action, Thriller · 102 min\nA courier with one last delivery crosses a city that wants the package more than she does.",
                screen.details.getText().toString());
        assertEquals("Official Trailer (YouTube: lc-trailer-1)", screen.trailer.getText().toString());
        assertEquals("Director: Theo Brandt\nScreenplay: Lena Ortiz", screen.crew.getText().toString());
        assertEquals("Mara Quinn as Jess Calder;Idris Vale as Detective Rowe;", cast(screen));
        screen.cast.getChildAt(1).performClick();
        waitFor(() -> screen.person.length() > 0);
        assertEquals("Idris Vale, born 1979-07-30 in Leeds, England\nBest known for playing detectives.", screen.person.getText().toString());
        assertEquals(View.GONE, screen.loading.getVisibility());

        search(screen, "no such film");
        waitFor(() -> screen.title.length() > 0);
        assertEquals(app.getString(R.string.media_nothing_found), screen.title.getText().toString());
        assertEquals(0, screen.cast.getChildCount());
    }

    @Test
    public void aSeriesIsFoundWithItsSeasonsTrailerAndCastOrNothingIs() throws Exception {
        MediaInfoActivity screen = BrowseTest.open(MediaInfoActivity.Series.class);
        search(screen, "harbour");
        waitFor(() -> screen.details.length() > 0 && screen.trailer.length() > 0 && screen.cast.getChildCount() > 0);
        assertEquals("Harbour Lights (2018)", screen.title.getText().toString());
        assertEquals("Drama · 3 seasons\nA port town and the families who keep its lights on.", screen.details.getText().toString());
        assertEquals("Season 1 Trailer (YouTube: hl-s1)", screen.trailer.getText().toString());
        assertEquals("Noor Haddad as Ellen Marsh;Mara Quinn as Tess Marsh;", cast(screen));
        assertEquals("Creator: Ana Sousa", screen.crew.getText().toString());

        search(screen, "coasts");
        waitFor(() -> screen.trailer.length() > 0 && screen.crew.length() > 0);
        assertEquals("Wild Coasts (2022)", screen.title.getText().toString());
        assertEquals(app.getString(R.string.media_no_trailer), screen.trailer.getText().toString());
        // the show's own credits, though a movie has the same id
        assertEquals("Narrator: Jon Ekberg", screen.crew.getText().toString());
        search(screen, "");
        waitFor(() -> screen.title.length() > 0);
        assertEquals(app.getString(R.string.media_nothing_found), screen.title.getText().toString());
    }

    @Test
    public void anUnreachableServiceTakesTheErrorPathOfEachScreen() throws Exception {
        server.stop();
        for (Class<? extends MediaInfoActivity> kind : java.util.Arrays.asList(MediaInfoActivity.Movie.class, MediaInfoActivity.Series.class)) {
            MediaInfoActivity screen = BrowseTest.open(kind);
            search(screen, "harbour");
            waitFor(() -> screen.error.getVisibility() == View.VISIBLE);
            assertEquals(View.VISIBLE, screen.error.getVisibility());
            assertEquals(true, screen.error.getText().toString().startsWith("The information could not be loaded. Failed to connect"));
            assertEquals(View.GONE, screen.loading.getVisibility());
        }
    }
}
