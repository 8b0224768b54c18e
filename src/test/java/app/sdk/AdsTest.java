package app.sdk;

import static com.elrono.streams.view.activity.LoginActivityTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.elrono.streams.model.database.SharepreferenceDBHandler;
import com.elrono.streams.view.activity.HomeActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.ads.api.LoadCallback;
import app.ads.api.LoadError;
import app.ads.internal.AdConfig4;
import app.ads.internal.AdapterStatus;
import app.ads.internal.ConfigFlags;
import app.ads.internal.MobileAdsService;
import app.ads.internal.PrefsProvider;
import app.ads.internal.PublisherAdLoader;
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
    public void theHomeScreenShowsTheBannerOfTheAdServer() throws Exception {
        SharepreferenceDBHandler.saveAccount(context, "http://localhost:1/", "demo", "demo-pass");
        HomeActivity home = Robolectric.setupActivity(HomeActivity.class);
        BannerView banner = home.findViewById(com.shadeed.sparkgold.R.id.home_banner);
        ViewGroup container = (ViewGroup) banner.getChildAt(0);
        waitFor(() -> container.getChildCount() > 0);
        WebView ad = (WebView) container.getChildAt(0);
        assertTrue(shadowOf(ad).getLastLoadDataWithBaseURL().data.contains("IPTV Premium"));
    }

    @Test
    public void aFullScreenAdLoadsAndShows() throws Exception {
        Activity activity = Robolectric.setupActivity(Activity.class);
        List<String> events = new ArrayList<>();
        PublisherAdLoader<PublisherAdLoader<?>> ad = new PublisherAdLoader<>(activity, "fullscreen-interstitial");
        ad.setAdListener(new app.ads.api.AdListener() {
            @Override
            public void onAdOpened() {
                events.add("opened");
            }

            @Override
            public void onAdClosed() {
                events.add("closed");
            }
        });
        ad.loadAd(new AdConfig4.Builder().build(), new LoadCallback<PublisherAdLoader<?>>() {
            @Override
            public void onAdLoaded(PublisherAdLoader<?> loaded) {
                events.add("loaded " + loaded.getResponseInfo().getResponseId());
            }

            @Override
            public void onLoadFailed(LoadError error) {
                events.add("failed " + error);
            }
        });
        waitFor(() -> !events.isEmpty());
        assertEquals("loaded fullscreen-interstitial-1", events.get(0));

        ad.show(activity);
        Intent shown = shadowOf(activity).getNextStartedActivity();
        ActivityController<AdActivity> screen = Robolectric.buildActivity(AdActivity.class, shown).setup();
        WebView view = (WebView) ((ViewGroup) ((ViewGroup) screen.get().findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0);
        assertTrue(shadowOf(view).getLastLoadDataWithBaseURL().data.contains("Movie night"));
        screen.pause().stop().destroy();
        assertEquals(Arrays.asList("loaded fullscreen-interstitial-1", "opened", "closed"), events);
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
