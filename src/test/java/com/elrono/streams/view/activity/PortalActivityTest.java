package com.elrono.streams.view.activity;

import static com.elrono.streams.view.activity.BrowseTest.rows;
import static com.elrono.streams.view.activity.LoginActivityTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elrono.streams.model.StalkerLiveFavIdsSingleton;
import com.elrono.streams.model.database.SharepreferenceDBHandler;
import com.shadeed.sparkgold.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stubs.PortalServer;

// The portal mode against the portal stand-in: sign-in by address and MAC, the channels, movies and series, the
// favourites kept on the portal, and a play link that the player plays.
@RunWith(RobolectricTestRunner.class)
public class PortalActivityTest {
    static final String MAC = "00:1A:79:12:34:56";
    private final Context app = RuntimeEnvironment.getApplication();
    private PortalServer server;
    private String address;

    @Before
    public void startStandIn() throws Exception {
        server = new PortalServer(0, "stubs/data/portal.json");
        address = "http://localhost:" + server.port() + "/";
        StalkerLiveFavIdsSingleton.getInstance().setFavIds(null);
    }

    @After
    public void stopStandIn() {
        server.stop();
    }

    // Signs in from the sign-in screen and opens the portal screen that it starts, once the portal has answered.
    private PortalActivity signIn(String url, String mac) throws InterruptedException {
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        ((EditText) login.findViewById(R.id.et_portal_url)).setText(url);
        ((EditText) login.findViewById(R.id.et_mac)).setText(mac);
        login.findViewById(R.id.bt_portal_submit).performClick();
        Intent next = shadowOf(login).getNextStartedActivity();
        if (next == null) return null;
        PortalActivity portal = Robolectric.buildActivity(PortalActivity.class, next).setup().get();
        waitFor(() -> !portal.status.getText().toString().equals(app.getString(R.string.player_loading))
                && (portal.token == null || portal.rows.getItemCount() > 0 && portal.seriesCategories.size() > 0));
        return portal;
    }

    private static String list(PortalActivity portal) {
        return rows(portal.findViewById(R.id.rv_portal_list), R.id.tv_series_name);
    }

    private static void click(LinearLayout strip, String text) {
        for (int i = 0; i < strip.getChildCount(); i++) {
            if (((TextView) strip.getChildAt(i)).getText().toString().equals(text)) strip.getChildAt(i).performClick();
        }
    }

    private static View row(PortalActivity portal, int position) {
        list(portal);
        return ((RecyclerView) portal.findViewById(R.id.rv_portal_list)).getChildAt(position);
    }

    @Test
    public void signInByAddressAndMacGivesATokenThenTheProfileAdAndChannels() throws Exception {
        assertNull(signIn(address, ""));
        assertEquals(app.getString(R.string.portal_fill_all_fields), ShadowToast.getTextOfLatestToast());

        PortalActivity portal = signIn(address, MAC);
        assertEquals(32, portal.token.length());
        assertEquals("Signed in: Living room (Full)", portal.status.getText().toString());
        assertEquals("Upgrade to the Full tariff for the 4K channels", portal.ad.getText().toString());
        assertEquals("1 Portal News;2 City Report;3 Arena Sports;", list(portal));
        click(portal.genres, "Sports");
        assertEquals("3 Arena Sports;", list(portal));
    }

    @Test
    public void anUnknownMacOrAnUnreachablePortalTakesTheErrorPathOfEachView() throws Exception {
        PortalActivity portal = signIn(address, "00:00:00:00:00:00");
        assertNull(portal.token);
        assertEquals(app.getString(R.string.invalid_server_url), portal.status.getText().toString());

        PortalActivity signedIn = signIn(address, MAC);
        server.stop();
        row(signedIn, 0).performClick();
        String unreachable = app.getString(R.string.network_error_connection);
        waitFor(() -> signedIn.epg.getText().toString().equals(unreachable) && signedIn.status.getText().toString().equals(unreachable));
        assertEquals(unreachable, signedIn.status.getText().toString());
        assertNull(shadowOf(signedIn).getNextStartedActivity());

        portal = signIn(address, MAC);
        assertNull(portal.token);
        assertEquals(unreachable, portal.status.getText().toString());
    }

    @Test
    public void moviesAndSeriesByCategoryInAnOrderByGenreAndBySearch() throws Exception {
        PortalActivity portal = signIn(address, MAC);
        portal.findViewById(R.id.bt_portal_movies).performClick();
        click(portal.categories, "Thrillers");
        waitFor(() -> portal.items.size() == 2);
        assertEquals("Night Train;Silent Harbour;", list(portal));
        portal.sortButton.performClick();
        waitFor(() -> portal.items.get(0).name.equals("Silent Harbour"));
        assertEquals("Sort: added", portal.sortButton.getText().toString());
        assertEquals("Silent Harbour;Night Train;", list(portal));
        click(portal.genres, "Nature");
        waitFor(() -> portal.items.isEmpty());
        assertEquals(View.VISIBLE, portal.empty.getVisibility());

        portal.findViewById(R.id.bt_portal_series).performClick();
        EditText search = portal.findViewById(R.id.et_portal_search);
        search.setText("SEASONS");
        portal.findViewById(R.id.bt_portal_search).performClick();
        waitFor(() -> portal.items.size() == 1);
        assertEquals("Polar Seasons;", list(portal));
        click(portal.categories, "Drama series");
        waitFor(() -> portal.items.get(0).name.equals("River Town"));
        assertEquals("River Town;", list(portal));
        search.setText("polar");
        portal.findViewById(R.id.bt_portal_search).performClick();
        waitFor(() -> portal.items.isEmpty());
        assertEquals(View.VISIBLE, portal.empty.getVisibility());
    }

    @Test
    public void favouritesAreKeptOnThePortalForTheDevice() throws Exception {
        PortalActivity portal = signIn(address, MAC);
        row(portal, 1).findViewById(R.id.ll_menu).performClick();
        waitFor(() -> !StalkerLiveFavIdsSingleton.getInstance().getFavIds().isEmpty());
        assertEquals(Arrays.asList(2), StalkerLiveFavIdsSingleton.getInstance().getFavIds());
        assertEquals(View.VISIBLE, row(portal, 1).findViewById(R.id.iv_favourite).getVisibility());
        portal.findViewById(R.id.bt_portal_movies).performClick();
        click(portal.categories, "Family");
        waitFor(() -> portal.items.size() == 1);
        row(portal, 0).findViewById(R.id.ll_menu).performClick();
        waitFor(() -> portal.items.get(0).fav == 1);
        assertEquals(View.VISIBLE, row(portal, 0).findViewById(R.id.iv_favourite).getVisibility());

        // Another session of the device gets them from the portal.
        StalkerLiveFavIdsSingleton.getInstance().setFavIds(null);
        PortalActivity again = signIn(address, MAC);
        waitFor(() -> StalkerLiveFavIdsSingleton.getInstance().getFavIds() != null);
        assertEquals(Arrays.asList(2), StalkerLiveFavIdsSingleton.getInstance().getFavIds());
        again.findViewById(R.id.bt_portal_movies).performClick();
        click(again.categories, "Family");
        waitFor(() -> again.items.size() == 1);
        assertEquals(1, again.items.get(0).fav);
        row(again, 0).findViewById(R.id.ll_menu).performClick();
        waitFor(() -> again.items.get(0).fav == 0);
        assertEquals(View.GONE, row(again, 0).findViewById(R.id.iv_favourite).getVisibility());
    }

    @Test
    public void aChannelPlaysThroughAPlayLinkWithItsShortEpgAndTheLinkIsDeletedAfter() throws Exception {
        ActivityController<PortalActivity> controller = Robolectric.buildActivity(PortalActivity.class);
        SharepreferenceDBHandler.settings(app).edit().putString("portal_url", address).putString("mac", MAC).apply();
        PortalActivity portal = controller.setup().get();
        waitFor(() -> portal.rows.getItemCount() == 3);
        List<String> shownEpg = new ArrayList<>();
        portal.epg.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence text, int start, int count, int after) {}
            public void onTextChanged(CharSequence text, int start, int before, int count) { shownEpg.add(text.toString()); }
            public void afterTextChanged(Editable text) {}
        });
        try (ServerSocket silent = new ServerSocket(0)) {  // a portal that takes the request and never answers
            SharepreferenceDBHandler.settings(app).edit().putString("portal_url", "http://localhost:" + silent.getLocalPort() + "/").commit();
            portal.links.loadShortEPG(portal.mac, portal.token, "1");
            SharepreferenceDBHandler.settings(app).edit().putString("portal_url", address).commit();
            row(portal, 0).performClick();  // the row's request cancels the one still waiting
        }
        waitFor(() -> shadowOf(portal).peekNextStartedActivity() != null && portal.epg.getText().length() > 0);
        assertEquals("08:00 - 09:00 Morning Headlines", portal.epg.getText().toString());
        assertFalse(shownEpg.contains(app.getString(R.string.network_error_connection)));
        Intent play = shadowOf(portal).getNextStartedActivity();
        String link = "http://localhost:" + server.port() + "/portal/play/1.ts";
        assertEquals(link, play.getStringExtra(PlayerIntents.URL));

        ExoPlayerMoviesSeries player = Robolectric.buildActivity(ExoPlayerMoviesSeries.class, play).setup().get();
        assertEquals(link, PlayersTest.playing(player.playback));
        assertEquals("Portal News", player.tv_episode_name.getText().toString());

        controller.pause().stop().restart().start().resume();
        waitFor(() -> portal.link == null);
        assertNull(portal.link);
    }
}
