package app.sdk;

import static com.elrono.streams.view.activity.LoginActivityTest.waitFor;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.util.ArrayList;
import java.util.List;

import app.ads.internal.AdConfig4;
import app.ads.internal.AdLoader2;
import app.ads.internal.AdLoaderWrapper;
import app.ads.internal.ConfigFlags;
import app.ads.internal.PrefsProvider;
import app.sdk.fullscreen.FullScreenAd;
import app.sdk.fullscreen.FullScreenAdLoadCallback;
import stubs.AdServer;

// The README's example of the ad SDK's other formats: with the ad server's stand-in on a free port (its address set
// as the SDK's flag AD_SERVER_URL), it loads and shows an app-open ad and asks for the query info of a banner request,
// and prints what each call answers.
@RunWith(RobolectricTestRunner.class)
public class AdsExample {
    @Test
    public void run() throws Exception {
        AdServer server = new AdServer(0, "stubs/data/ads.json");
        Activity activity = Robolectric.setupActivity(Activity.class);
        ConfigFlags.init(activity);
        PrefsProvider.getPreferences(activity).edit().putString("AD_SERVER_URL", server.url()).commit();
        Ads.initialize(activity, null);
        List<String> out = new ArrayList<>();

        AdLoaderWrapper appOpen = new AdLoaderWrapper(activity, "app-open");
        appOpen.loadAd(new AdConfig4.Builder().build(), new FullScreenAdLoadCallback() {
            @Override
            public void onAdLoaded(FullScreenAd ad) {
                out.add("app-open ad loaded: " + ad.getResponseInfo().getResponseId());
                ad.show(activity, new AdShowListener() {
                    @Override
                    public void onAdShowed() {
                        out.add("app-open ad shown");
                    }
                });
            }

            @Override
            public void onAdFailedToLoad(AdErrorInfo error) {
                out.add("app-open ad failed: " + error);
            }
        });
        waitFor(() -> !out.isEmpty());
        Intent shown = Shadows.shadowOf(activity).getNextStartedActivity();
        if (shown != null) {
            Robolectric.buildActivity(AdActivity.class, shown).setup();
        }

        int before = out.size();

        new AdLoader2(activity, d.i.b.e.a.b_2.BANNER, new AdConfig4.Builder().build()).loadAd(new d.i.b.e.a.e0.c_2() {
            @Override
            public void a(String error) {
                out.add("query info failed (the signal module cannot be had): \"" + error + "\"");
            }

            @Override
            public void b(String queryInfo) {
                out.add("query info: " + queryInfo);
            }
        });
        waitFor(() -> out.size() > before);
        out.forEach(System.out::println);
        server.stop();
    }
}
