package com.elrono.streams.WHMCSClientapp.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static com.elrono.streams.view.activity.LoginActivityTest.waitFor;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.shadeed.sparkgold.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubs.ClientAreaServer;

@RunWith(RobolectricTestRunner.class)
public class FraudServiceActivityTest {
    private ClientAreaServer server;

    @Before
    public void startStandIn() throws Exception {
        server = new ClientAreaServer(0, "stubs/data/client-area.json");
        RuntimeEnvironment.getApplication().getSharedPreferences("client_area", Context.MODE_PRIVATE).edit()
                .putString("url", "http://localhost:" + server.port() + "/").apply();
    }

    @After
    public void stopStandIn() {
        server.stop();
    }

    @Test
    public void listsTheClientsActiveServices() throws Exception {
        FraudServiceActivity screen = Robolectric.setupActivity(FraudServiceActivity.class);
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        waitFor(() -> list.getAdapter() != null);

        assertNotNull(list.getAdapter());
        assertEquals(2, list.getAdapter().getItemCount());
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        TextView first = list.getChildAt(0).findViewById(R.id.tv_service_name);
        assertEquals("Premium IPTV 12 months", first.getText().toString());
        assertEquals(View.GONE, screen.findViewById(R.id.progress).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.tv_no_active_services).getVisibility());
        assertEquals(screen.getString(R.string.my_series_my_fraud_service), ((TextView) screen.findViewById(R.id.tv_title)).getText().toString());
    }

    @Test
    public void unknownClientAndStoppedServerTakeTheErrorPath() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("client_area", Context.MODE_PRIVATE).edit().putString("client_id", "9").apply();
        FraudServiceActivity unknown = Robolectric.setupActivity(FraudServiceActivity.class);
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("Client Not Found", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, unknown.findViewById(R.id.tv_no_active_services).getVisibility());

        server.stop();
        ShadowToast.reset();
        FraudServiceActivity screen = Robolectric.setupActivity(FraudServiceActivity.class);
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertNotNull(ShadowToast.getLatestToast());
        assertEquals(View.GONE, screen.findViewById(R.id.progress).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.tv_no_active_services).getVisibility());
        assertEquals(null, ((RecyclerView) screen.findViewById(R.id.recyclerView)).getAdapter());
    }
}
