package com.elrono.streams.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.widget.EditText;

import com.elrono.streams.model.LiveStreamCategoryIdDBModel;
import com.elrono.streams.model.database.LiveStreamDBHandler;
import com.elrono.streams.model.database.SharepreferenceDBHandler;
import com.shadeed.sparkgold.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import stubs.PanelServer;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    private PanelServer server;
    private String address;
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void startStandIn() throws Exception {
        server = new PanelServer(0, "stubs/data/panel.json");
        address = "http://localhost:" + server.port() + "/";
    }

    @After
    public void stopStandIn() {
        server.stop();
    }

    public static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private LoginActivity signIn(String url, String user, String password) throws InterruptedException {
        LoginActivity screen = Robolectric.setupActivity(LoginActivity.class);
        ((EditText) screen.findViewById(R.id.et_server_url)).setText(url);
        ((EditText) screen.findViewById(R.id.et_username)).setText(user);
        ((EditText) screen.findViewById(R.id.et_password)).setText(password);
        screen.findViewById(R.id.bt_submit).performClick();
        waitFor(() -> screen.isFinishing() || ShadowToast.getLatestToast() != null && screen.findViewById(R.id.bt_submit).isEnabled());
        return screen;
    }

    private static String names(ArrayList<LiveStreamCategoryIdDBModel> categories) {
        StringBuilder names = new StringBuilder();
        for (LiveStreamCategoryIdDBModel c : categories) names.append(c.getCategoryName()).append('=').append(c.getCount()).append(' ');
        return names.toString().trim();
    }

    @Test
    public void goodCredentialsSaveTheAccountLoadTheCatalogueAndReturnHome() throws Exception {
        LoginActivity screen = signIn(address, "demo", "demo-pass");
        assertTrue(screen.isFinishing());
        assertEquals(HomeActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertTrue(SharepreferenceDBHandler.hasAccount(app));
        assertEquals(address, SharepreferenceDBHandler.getUrl(app));

        LiveStreamDBHandler db = new LiveStreamDBHandler(app);
        assertEquals("News=2 Sports=1 Kids=1", names(db.getCategories("live")));
        assertEquals("Action=2 Comedy=1", names(db.getCategories("movie")));
        assertEquals("Drama=1 Documentary=2", names(db.getCategories("series")));
        assertEquals(4, db.getStreamCountByType("live"));
        assertEquals(3, db.getStreamCountByType("movie"));
        assertEquals(3, db.getAllSeriesCount());
        assertEquals(7, db.getTotalCount());
    }

    @Test
    public void wrongCredentialsAreRefusedAndNothingIsSaved() throws Exception {
        LoginActivity screen = signIn(address, "demo", "wrong");
        assertFalse(screen.isFinishing());
        assertEquals(app.getString(R.string.login_failed), ShadowToast.getTextOfLatestToast());
        assertFalse(SharepreferenceDBHandler.hasAccount(app));
        assertTrue(screen.findViewById(R.id.bt_submit).isEnabled());
        assertEquals(0, new LiveStreamDBHandler(app).getTotalCount());
    }

    @Test
    public void anEmptyFieldIsRefusedWithAMessage() throws Exception {
        LoginActivity screen = signIn(address, "demo", "");
        assertFalse(screen.isFinishing());
        assertEquals(app.getString(R.string.login_fill_all_fields), ShadowToast.getTextOfLatestToast());
        assertFalse(SharepreferenceDBHandler.hasAccount(app));
    }

    @Test
    public void anUnreachablePanelTakesTheFailurePath() throws Exception {
        server.stop();
        LoginActivity screen = signIn(address, "demo", "demo-pass");
        assertFalse(screen.isFinishing());
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertEquals(app.getString(R.string.login_failed), ShadowToast.getTextOfLatestToast());
        assertTrue(screen.findViewById(R.id.bt_submit).isEnabled());
        assertFalse(SharepreferenceDBHandler.hasAccount(app));
    }
}
