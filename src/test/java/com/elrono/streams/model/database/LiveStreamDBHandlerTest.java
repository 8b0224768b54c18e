package com.elrono.streams.model.database;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.elrono.streams.model.LiveStreamsDBModel;
import com.elrono.streams.model.callback.SeriesDBModel;
import com.elrono.streams.model.pojo.XMLTVProgrammePojo;
import com.elrono.streams.view.activity.LoginActivity;
import com.elrono.streams.view.activity.LoginActivityTest;
import com.shadeed.sparkgold.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

import stubs.PanelServer;

// The queries that the category lists, the channel list and the search ask of the local database.
@RunWith(RobolectricTestRunner.class)
public class LiveStreamDBHandlerTest {
    private final Context app = RuntimeEnvironment.getApplication();

    private static String names(ArrayList<?> rows) {
        StringBuilder names = new StringBuilder();
        for (Object row : rows) {
            names.append(row instanceof LiveStreamsDBModel ? ((LiveStreamsDBModel) row).getName()
                    : row instanceof SeriesDBModel ? ((SeriesDBModel) row).name : ((XMLTVProgrammePojo) row).title).append(';');
        }
        return names.toString();
    }

    @Test
    public void catalogueQueriesAfterSigningInTwice() throws Exception {
        PanelServer server = new PanelServer(0, "stubs/data/panel.json");
        try {
            for (int i = 0; i < 2; i++) {
                LoginActivity screen = Robolectric.setupActivity(LoginActivity.class);
                ((android.widget.EditText) screen.findViewById(R.id.et_server_url)).setText("http://localhost:" + server.port());
                ((android.widget.EditText) screen.findViewById(R.id.et_username)).setText("demo");
                ((android.widget.EditText) screen.findViewById(R.id.et_password)).setText("demo-pass");
                screen.findViewById(R.id.bt_submit).performClick();
                LoginActivityTest.waitFor(screen::isFinishing);
            }
        } finally {
            server.stop();
        }
        LiveStreamDBHandler db = new LiveStreamDBHandler(app);
        assertEquals(7, db.getTotalCount());
        assertEquals("The Long Chase;Night Pursuit;", names(db.getStreamsByCategoryId("11")));
        assertEquals(2, db.countStreams("1"));
        assertEquals(2, db.countByCategoryAndFilter("1", "live"));
        assertEquals(0, db.countByCategoryAndFilter("1", "movie"));
        assertEquals(7, db.countSubCategories("0"));
        assertEquals(2, db.getSeriesCountByCategory("22"));
        assertEquals("World News 24;", names(db.searchLiveStreams("news")));
        assertEquals("", names(db.searchLiveStreams("chase")));
        assertEquals("Wild Coasts;", names(db.searchSeries("COAST")));
    }

    @Test
    public void favouritesEpgAndRecentlyWatchedAreAskedPerUserTypeAndTime() {
        SQLiteDatabase sql = new LiveStreamDBHandler(app).getWritableDatabase();
        sql.execSQL("INSERT INTO favourites VALUES ('live', '103', '2', 'Stadium One', 1), ('live', '103', '2', 'Stadium One', 2),"
                + " ('movie', '201', '11', 'The Long Chase', 1), ('live', 'cam-7', '2', 'Camera 7', 1)");
        sql.execSQL("INSERT INTO m3u_favourites VALUES ('http://tv/a.ts', 'A', '1', 1)");
        sql.execSQL("INSERT INTO epg VALUES ('stadium1', 'Match Day Live', '', '20261216180000', '20261216200000'),"
                + " ('stadium1', 'Match Day Replay', '', '20261215180000', '20261215200000')");
        sql.execSQL("INSERT INTO series_recent_watch VALUES ('301', '1', 'Harbour Lights 1', 0), ('302', '4', 'Wild Coasts 4', 0)");

        DatabaseHandler favourites = new DatabaseHandler(app);
        assertEquals(2, favourites.getFavouriteCount("live", 1));
        assertEquals(1, favourites.getFavourites(103, "2", "live", 2, "103").size());
        assertEquals(1, favourites.getFavourites(-1, "2", "live", 1, "cam-7").size());
        assertEquals(0, favourites.getFavourites(103, "1", "live", 1, "103").size());

        LiveStreamDBHandler db = new LiveStreamDBHandler(app);
        assertEquals(1, db.getM3uFavourites("http://tv/a.ts", 1).size());
        assertEquals(0, db.getM3uFavourites("http://tv/a.ts", 2).size());
        assertEquals("Match Day Live;", names(db.searchEpg("match", "20261216190000")));
        assertEquals(2, new SeriesRecentWatchDatabase(app).getRecentWatchCount());
    }
}
