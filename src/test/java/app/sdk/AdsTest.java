package app.sdk;

import static com.elrono.streams.view.activity.LoginActivityTest.waitFor;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Context;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.ads.internal.AdConfig4;
import app.ads.internal.AdapterStatus;
import app.ads.internal.ConfigFlags;
import app.ads.internal.MobileAdsService;
import app.ads.internal.PrefsProvider;
import stubs.AdServer;

/** The ad SDK's public calls against the ad server's stand-in (its address is the SDK's flag AD_SERVER_URL). */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private AdServer server;

    @Before
    public void startServer() throws Exception {
        MobileAdsService.instance = null;
        server = new AdServer(0, "stubs/data/ads.json");
        ConfigFlags.init(context);
        PrefsProvider.getPreferences(context).edit().putString("AD_SERVER_URL", server.url()).commit();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void aRequestTheAdServerRefusesReachesTheListenerWithItsCode() throws Exception {
        Activity activity = Robolectric.setupActivity(Activity.class);
        List<Integer> codes = new ArrayList<>();
        BannerView banner = new BannerView(activity);
        banner.setAdUnitId("no-such-unit");
        banner.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(AdErrorInfo error) {
                codes.add(error.getCode());
            }
        });
        banner.loadAd(new AdConfig4.Builder().build());
        waitFor(() -> !codes.isEmpty());
        assertEquals(Arrays.asList(3), codes);
    }

    @Test
    public void initializeReportsTheAdapterStatuses() throws Exception {
        // The app settings that an earlier start stored: the ad server's configuration of two adapters (the SDK reads
        // its keys by hidden, blank names).
        JSONObject adapters = new JSONObject()
                .put("com.google.ads.mediation.admob.AdMobAdapter", new JSONObject().put("", new JSONArray()))
                .put("app.missing.Adapter", new JSONObject().put("", new JSONArray()));
        context.getSharedPreferences("app_ads_settings", Context.MODE_PRIVATE).edit()
                .putString("config", new JSONObject().put("", new JSONObject().put("", adapters)).toString()).commit();
        List<AdapterStatus> statuses = new ArrayList<>();
        Ads.initialize(context, statuses::addAll);
        waitFor(() -> !statuses.isEmpty());

        Map<String, Boolean> ready = new HashMap<>();
        for (AdapterStatus status : statuses) {
            ready.put(status.getName(), status.isReady());
        }
        Map<String, Boolean> expected = new HashMap<>();
        expected.put("", true);
        expected.put("com.google.ads.mediation.admob.AdMobAdapter", true);
        expected.put("app.missing.Adapter", false);
        assertEquals(expected, ready);
    }
}
