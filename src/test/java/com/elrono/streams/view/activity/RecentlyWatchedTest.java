package com.elrono.streams.view.activity;

import static com.elrono.streams.view.activity.BrowseTest.open;
import static com.elrono.streams.view.activity.BrowseTest.rows;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.elrono.streams.model.database.DatabaseHandler;
import com.elrono.streams.model.database.LiveStreamDBHandler;
import com.elrono.streams.view.adapter.RemoveFromRecentDialog;
import com.elrono.streams.view.adapter.RemoveFromRecentIntDialog;
import com.shadeed.sparkgold.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stubs.PanelServer;

// Recently watched: the streams opened lately and the series being watched; each stream's menu removes it or toggles a favourite.
@RunWith(RobolectricTestRunner.class)
public class RecentlyWatchedTest {
    private final android.app.Application app = RuntimeEnvironment.getApplication();
    private PanelServer server;
    private LiveStreamDBHandler db;
    private LiveAllDataSingleActivity screen;
    private RecyclerView list;

    @Before
    public void watchSome() throws Exception {
        server = BrowseTest.signIn();
        db = new LiveStreamDBHandler(app);
        SQLiteDatabase sql = db.getWritableDatabase();
        // A stream whose id is no number, as panels may give.
        sql.execSQL("INSERT INTO streams (name, stream_type, stream_id, category_id) VALUES ('Camera 7', 'live', 'cam-7', '2')");
        sql.execSQL("INSERT INTO series_recent_watch VALUES ('302', '4', 'Wild Coasts', 0)");
        for (String id : new String[]{"cam-7", "201", "103"}) db.addRecentWatch(id);
        screen = open(LiveAllDataSingleActivity.class);
        list = screen.findViewById(R.id.rv_recent_watch);
    }

    @After
    public void stopStandIn() {
        server.stop();
    }

    // Opens the menu of a row and picks an item of it.
    private void pick(int row, int item) {
        list.getChildAt(row).findViewById(R.id.ll_menu).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ListView menu = findList(shadowOf(app).getLatestPopupWindow().getContentView());
        for (int i = 0; i < menu.getAdapter().getCount(); i++) {
            if (((MenuItem) menu.getAdapter().getItem(i)).getItemId() == item) menu.performItemClick(null, i, 0);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static ListView findList(View view) {
        if (view instanceof ListView) return (ListView) view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            ListView found = findList(((ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    private String favourites() {
        return rows(list, R.id.tv_series_name).replace("Wild Coasts;", "") + " " + new DatabaseHandler(app).getFavouriteCount("live", -1)
                + "/" + new DatabaseHandler(app).getFavouriteCount("movie", -1);
    }

    private int marked(int row) {
        return list.getChildAt(row).findViewById(R.id.iv_favourite).getVisibility();
    }

    @Test
    public void listsTheLatestFirstThenTheSeriesBeingWatched() {
        assertEquals("Stadium One;The Long Chase;Camera 7;Wild Coasts;", rows(list, R.id.tv_series_name));
        assertEquals(View.GONE, screen.findViewById(R.id.tv_no_record_found).getVisibility());
    }

    @Test
    public void theMenuAddsAndRemovesAFavouriteByNumberOrText() {
        pick(1, R.id.nav_add_to_fav);
        assertEquals("Stadium One;The Long Chase;Camera 7; 0/1", favourites());
        assertEquals(View.VISIBLE, marked(1));
        pick(2, R.id.nav_add_to_fav);
        assertEquals(1, new DatabaseHandler(app).getFavourites(-1, "2", "live", -1, "cam-7").size());
        assertEquals(View.VISIBLE, marked(2));

        pick(1, R.id.nav_remove_from_fav);
        assertEquals("Stadium One;The Long Chase;Camera 7; 1/0", favourites());
        assertEquals(View.GONE, marked(1));
        pick(2, R.id.nav_remove_from_fav);
        assertEquals(" 0/0", favourites().replaceAll("^.*;", ""));
        assertEquals(View.GONE, marked(2));
    }

    @Test
    public void removingAfterConfirmingTakesTheStreamOffTheList() {
        pick(0, R.id.menu_remove_from_recently_watched);
        RemoveFromRecentIntDialog byNumber = (RemoveFromRecentIntDialog) ShadowDialog.getLatestDialog();
        assertEquals(screen.getString(R.string.you_want_to_remove_this_channel_from_recently_watched), byNumber.messageText.getText().toString());
        byNumber.noButton.performClick();
        assertEquals(3, db.getRecentWatches().size());
        pick(0, R.id.menu_remove_from_recently_watched);
        ((RemoveFromRecentIntDialog) ShadowDialog.getLatestDialog()).yesButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("The Long Chase;Camera 7;Wild Coasts;", rows(list, R.id.tv_series_name));

        pick(1, R.id.menu_remove_from_recently_watched);
        ((RemoveFromRecentDialog) ShadowDialog.getLatestDialog()).yesButton.performClick();
        pick(0, R.id.menu_remove_from_recently_watched);
        ((RemoveFromRecentIntDialog) ShadowDialog.getLatestDialog()).yesButton.performClick();
        assertEquals("Wild Coasts;", rows(list, R.id.tv_series_name));
        assertEquals(0, db.getRecentWatches().size());
    }
}
