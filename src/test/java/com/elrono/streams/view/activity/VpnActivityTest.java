package com.elrono.streams.view.activity;

import static com.elrono.streams.view.activity.LoginActivityTest.waitFor;
import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.provider.Settings;
import android.view.View;

import com.elrono.streams.model.database.SharepreferenceDBHandler;
import com.shadeed.sparkgold.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.VpnListServer;

// The VPN server list, from the launcher, against the VPN list stand-in.
@RunWith(RobolectricTestRunner.class)
public class VpnActivityTest {
    private final Context app = RuntimeEnvironment.getApplication();
    private VpnListServer server;

    @Before
    public void startStandIn() throws Exception {
        server = new VpnListServer(0, "stubs/data/vpn.json");
        SharepreferenceDBHandler.saveAccount(app, "http://localhost/", "demo", "demo-pass");
        SharepreferenceDBHandler.settings(app).edit().putString("vpn_url", "http://localhost:" + server.port() + "/").apply();
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718");
    }

    @After
    public void stopStandIn() {
        server.stop();
    }

    @Test
    public void theServersOfferedToTheDeviceAreListed() throws Exception {
        VpnActivity screen = BrowseTest.open(VpnActivity.class);
        waitFor(() -> screen.list.getAdapter() != null);
        assertEquals(3, screen.list.getAdapter().getCount());
        assertEquals("Frankfurt 1 · DE · de1.vpn.example", screen.list.getAdapter().getItem(0));
        assertEquals("Toronto 1 · CA · ca1.vpn.example", screen.list.getAdapter().getItem(2));
        assertEquals(View.GONE, screen.loading.getVisibility());
        assertEquals(View.GONE, screen.error.getVisibility());
    }

    @Test
    public void anUnreachableListOrADeviceWithoutAnIdTakesTheErrorPath() throws Exception {
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, null);
        VpnActivity screen = BrowseTest.open(VpnActivity.class);
        waitFor(() -> screen.error.getVisibility() == View.VISIBLE);
        assertEquals(app.getString(R.string.something_wrong), screen.error.getText().toString());

        server.stop();
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718");
        VpnActivity unreachable = BrowseTest.open(VpnActivity.class);
        waitFor(() -> unreachable.error.getVisibility() == View.VISIBLE);
        assertEquals(app.getString(R.string.something_wrong), unreachable.error.getText().toString());
        assertEquals(View.GONE, unreachable.loading.getVisibility());
    }
}
