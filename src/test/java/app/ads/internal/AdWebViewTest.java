package app.ads.internal;

import static com.elrono.streams.view.activity.LoginActivityTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;

import com.elrono.streams.model.database.SharepreferenceDBHandler;
import com.elrono.streams.view.activity.HomeActivity;
import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel;
import com.shadeed.sparkgold.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.ads.api.LoadCallback;
import app.ads.api.LoadError;
import app.sdk.AdActivity;
import app.sdk.BannerView;
import stubs.AdServer;

/** The ads' web views: the home banner and a full-screen ad in the overlay, impression and click pings. */
@RunWith(RobolectricTestRunner.class)
public class AdWebViewTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private AdServer server;
    private BannerView banner;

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
    public void theHomeBannerPingsItsImpressionAndItsClickOpensTheBrowser() throws Exception {
        WebView ad = homeBanner();
        assertTrue(shadowOf(ad).getLastLoadDataWithBaseURL().data.contains("IPTV Premium"));
        List<String> heard = new ArrayList<>();
        banner.setAdListener(new app.sdk.AdListener() {
            @Override
            public void onAdClicked() {
                heard.add("clicked");
            }
        });
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        waitFor(() -> server.pings().contains("impression home-banner-1"));
        assertEquals(Arrays.asList("impression home-banner-1"), server.pings());

        // The WebView's part: the page follows the ad's link.
        assertTrue(shadowOf(ad).getWebViewClient().shouldOverrideUrlLoading(ad, "https://sparkgold.example/premium"));
        Intent browser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://sparkgold.example/premium", browser.getDataString());
        waitFor(() -> server.pings().size() == 2);
        assertEquals(Arrays.asList("impression home-banner-1", "click home-banner-1"), server.pings());
        assertEquals(Arrays.asList("clicked"), heard);
    }

    @Test
    public void aClickWithNoBrowserTakesItsErrorPath() throws Exception {
        WebView ad = homeBanner();
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        shadowOf(ad).getWebViewClient().shouldOverrideUrlLoading(ad, "https://sparkgold.example/premium");
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertTrue(ShadowLog.getLogs().stream()
                .anyMatch(log -> log.msg.equals("no app opens the ad's click https://sparkgold.example/premium")));
        waitFor(() -> server.pings().contains("click home-banner-1"));
        assertTrue(server.pings().contains("click home-banner-1"));
    }

    @Test
    public void aFullScreenAdOpensInTheOverlayAndItsCloseButtonClosesIt() throws Exception {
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
        ad.show(activity);
        ActivityController<AdActivity> screen =
                Robolectric.buildActivity(AdActivity.class, shadowOf(activity).getNextStartedActivity()).setup();
        FrameLayout overlay = (FrameLayout) ((ViewGroup) screen.get().findViewById(android.R.id.content)).getChildAt(0);
        WebView view = (WebView) overlay.getChildAt(0);
        assertTrue(shadowOf(view).getLastLoadDataWithBaseURL().data.contains("Movie night"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        waitFor(() -> server.pings().contains("impression fullscreen-interstitial-1"));
        assertEquals(Arrays.asList("impression fullscreen-interstitial-1"), server.pings());

        Button close = (Button) overlay.getChildAt(1);
        assertEquals(context.getString(R.string.ads_close), close.getText().toString());
        close.performClick();
        assertTrue(screen.get().isFinishing());
        screen.pause().stop().destroy();
        assertEquals(Arrays.asList("loaded fullscreen-interstitial-1", "opened", "closed"), events);
        assertNull(view.getParent());

        // an ad activity whose intent carries no ad's view closes at once, quietly
        Intent empty = new Intent(context, AdActivity.class);
        AdOverlayInfoParcel.putInto(empty, new AdOverlayInfoParcel(null, null, -1, null));
        ActivityController<AdActivity> none = Robolectric.buildActivity(AdActivity.class, empty).setup();
        assertTrue(none.get().isFinishing());
        none.pause().stop().destroy();
    }

    /** The launcher's home banner, once the ad server's ad shows in it. */
    private WebView homeBanner() throws Exception {
        SharepreferenceDBHandler.saveAccount(context, "http://localhost:1/", "demo", "demo-pass");
        HomeActivity home = Robolectric.setupActivity(HomeActivity.class);
        banner = home.findViewById(R.id.home_banner);
        ViewGroup container = (ViewGroup) banner.getChildAt(0);
        waitFor(() -> container.getChildCount() > 0);
        return (WebView) container.getChildAt(0);
    }
}
