package com.elrono.streams.view.activity;

import static com.elrono.streams.view.activity.BrowseTest.open;
import static com.elrono.streams.view.activity.LoginActivityTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.AsyncTask;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.elrono.streams.view.fragment.SearchFragment;
import com.shadeed.sparkgold.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.common.core.helpers.utils.RetrofitProvider;
import stubs.PanelServer;

// Search of the catalogue database from the search bar: series, then live streams and channels, then EPG programmes.
@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {
    private PanelServer server;
    private SearchActivity screen;

    @Before
    public void openSearch() throws Exception {
        // Sign-in loads the panel's programme guide too.
        server = BrowseTest.signIn();
        screen = open(SearchActivity.class);
    }

    @After
    public void stopStandIn() {
        server.stop();
    }

    private void search(String query) throws InterruptedException {
        ((EditText) screen.findViewById(androidx.leanback.R.id.lb_search_text_editor)).setText(query);
        shadowOf(Looper.getMainLooper()).idle();
        waitFor(() -> RetrofitProvider.searchTask instanceof SearchFragment.EpgSearchTask
                && RetrofitProvider.searchTask.getStatus() == AsyncTask.Status.FINISHED);
    }

    private String shown(int section, int results) {
        return screen.findViewById(section).getVisibility() == View.VISIBLE ? ((TextView) screen.findViewById(results)).getText().toString() : "-";
    }

    @Test
    public void findsSeriesAndTheProgrammesOfThePanelsGuide() throws Exception {
        search("Wild");
        assertEquals("Wild Coasts", shown(R.id.ll_search_series, R.id.tv_search_series));
        assertEquals("Wild Tales", shown(R.id.ll_search_epg, R.id.tv_search_epg));
        assertEquals(View.GONE, screen.findViewById(R.id.tv_search_message).getVisibility());

        search("match");
        assertEquals("-", shown(R.id.ll_search_series, R.id.tv_search_series));
        assertEquals("Match Day Live", shown(R.id.ll_search_epg, R.id.tv_search_epg));
    }

    @Test
    public void aQueryWithNoMatchShowsTheMessage() throws Exception {
        search("Wild");
        search("zzz");
        TextView message = screen.findViewById(R.id.tv_search_message);
        assertEquals(View.VISIBLE, message.getVisibility());
        // The message's text is a hidden string (blank).
        assertEquals("", message.getText().toString());
        assertEquals("-", shown(R.id.ll_search_series, R.id.tv_search_series));
        assertEquals("-", shown(R.id.ll_search_epg, R.id.tv_search_epg));
    }
}
