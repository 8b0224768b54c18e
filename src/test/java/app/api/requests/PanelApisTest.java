package app.api.requests;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.elrono.streams.model.callback.LiveStreamsEpgCallback;
import com.elrono.streams.model.callback.VodInfoCallback;
import com.elrono.streams.model.database.SharepreferenceDBHandler;
import com.elrono.streams.view.activity.LoginActivityTest;
import com.google.gson.JsonElement;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import app.media.core.ui.views.EpgView;
import app.media.core.ui.views.StreamView;
import app.media.core.ui.views.VodView;
import stubs.PanelServer;

// EPG, VOD info and stream info against the panel stand-in, for the signed-in account.
@RunWith(RobolectricTestRunner.class)
public class PanelApisTest {
    private PanelServer server;
    private final Context app = RuntimeEnvironment.getApplication();
    private final List<Object> shown = new ArrayList<>();

    @Before
    public void startStandIn() throws Exception {
        server = new PanelServer(0, "stubs/data/panel.json");
        SharepreferenceDBHandler.saveAccount(app, "http://localhost:" + server.port(), "demo", "demo-pass");
    }

    @After
    public void stopStandIn() {
        server.stop();
    }

    private Object next() throws InterruptedException {
        LoginActivityTest.waitFor(() -> !shown.isEmpty());
        return shown.isEmpty() ? null : shown.remove(0);
    }

    @Test
    public void shortEpgOfAChannel() throws Exception {
        EpgApi api = new EpgApi(new EpgView() {
            public void showLoading() {}
            public void hideLoading() {}
            public void showError(String message) { shown.add("error"); }
            public void showEpg(LiveStreamsEpgCallback epg, String channel, String a, String b, String c, String d, String e, String f) {
                shown.add(channel + ": " + epg.epg_listings.size() + " " + epg.epg_listings.get(1).title);
            }
        }, app);
        api.loadEpg("demo", "demo-pass", 101, "World News 24", "", "", "", "", "", "");
        assertEquals("World News 24: 2 World Desk", next());
        SharepreferenceDBHandler.saveAccount(app, "no address", "demo", "demo-pass");
        api.loadEpg("demo", "demo-pass", 101, "World News 24", "", "", "", "", "", "");
        assertEquals("error", next());
    }

    @Test
    public void vodInfoOfAMovieAndOfAnUnknownOne() throws Exception {
        VodInfoApi api = new VodInfoApi(new VodView() {
            public void showLoading() {}
            public void hideLoading() {}
            public void showError(String message) { shown.add("error"); }
            public void showVodError(String message) { shown.add("vod error"); }
            public void showVodInfo(VodInfoCallback info) { shown.add(info.info.plot + " " + info.movie_data.container_extension); }
        }, app);
        api.loadVodInfo("demo", "demo-pass", 201);
        assertEquals("A courier runs across the city. mp4", next());
        api.loadVodInfo("demo", "demo-pass", 999);
        assertEquals("error", next());
    }

    @Test
    public void streamInfoByAddressAndAccountDetails() throws Exception {
        StreamInfoApi api = new StreamInfoApi(app, new StreamView() {
            public void hideLoading() {}
            public void showError(String message) { shown.add("error"); }
            public void showStreamError(String message) { shown.add("stream error"); }
            public void showStreamInfo(JsonElement info) { shown.add(info.getAsJsonObject().getAsJsonObject("stream_info").get("video").getAsString()); }
            public void showStreamDetails(JsonElement details) { shown.add(details.getAsJsonObject().get("status").getAsString() + details.getAsJsonObject().get("password")); }
        });
        api.loadStreamInfo("demo", "demo-pass", "http://localhost/live/demo/demo-pass/103.ts");
        assertEquals("h264 1280x720", next());
        api.loadStreamDetails("demo", "demo-pass");
        assertEquals("Activenull", next());
        api.loadStreamInfo("demo", "demo-pass", "http://localhost/live/demo/demo-pass/999.ts");
        assertEquals("error", next());
        assertEquals("stream error", next());
    }
}
