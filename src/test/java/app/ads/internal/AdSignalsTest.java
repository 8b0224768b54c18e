package app.ads.internal;

import static com.elrono.streams.view.activity.LoginActivityTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.IBinder;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.ads.identifier.AdIdFetcher;
import app.sdk.BannerView;
import app.wrapper.ObjectWrapper;
import lib.mobile.platform.services.shared.impl.SignalRequest;
import stubs.AdServer;

/** The signals of an ad request, as the ad server (its stand-in) gets them, and the rules they rest on. */
@RunWith(RobolectricTestRunner.class)
public class AdSignalsTest {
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
        AdIdFetcher.provide(null);
    }

    /** The signals that the ad server gets with a banner's request. */
    private JSONObject signalsOfABannerRequest() throws Exception {
        Map<String, String> before = server.lastRequest();
        BannerView banner = new BannerView(Robolectric.setupActivity(Activity.class));
        banner.setAdUnitId("home-banner");
        banner.loadAd(new AdConfig4.Builder().build());
        waitFor(() -> server.lastRequest() != before);
        return new JSONObject(server.lastRequest().get("signals"));
    }

    @Test
    public void aBannerRequestCarriesTheDeviceAndAppSignals() throws Exception {
        // Without an answer of the advertising-id client, the request goes without the ad id.
        JSONObject without = signalsOfABannerRequest();
        assertFalse(without.has("ad_id"));
        assertTrue(without.has("device"));

        AdIdFetcher.provide(new AdIdFetcher.Result("38400000-8cf0-11bd-b23e-10b96e4ef00d", true));
        JSONObject signals = signalsOfABannerRequest();
        assertEquals(Build.MODEL, signals.getJSONObject("device").getString("model"));
        assertEquals(context.getPackageName(), signals.getJSONObject("app").getString("package"));
        assertEquals(context.getPackageName(), signals.getString("package"));
        assertEquals(LocalAdModule.VERSION, signals.getInt("sdk_version"));
        JSONObject adId = signals.getJSONObject("ad_id");
        assertEquals("38400000-8cf0-11bd-b23e-10b96e4ef00d", adId.getString("id"));
        assertTrue(adId.getBoolean("limit_ad_tracking"));
    }

    @Test
    public void theSignalServiceGivesTheQuerySignalsOfAnAdFormat() throws Exception {
        List<String> answers = new ArrayList<>();
        MobileAdsService service = LocalAdModule.service(context);
        service.getIdProvider().initializeAdRequest(ObjectWrapper.wrap(context),
                new SignalRequest("home-banner", "banner", null, null), new ServiceCallback() {
                    @Override
                    public IBinder asBinder() {
                        return null;
                    }

                    @Override
                    public void onSuccess(String signals) {
                        answers.add(signals);
                    }

                    @Override
                    public void onFailure(String error) {
                        answers.add("failed " + error);
                    }
                });
        waitFor(() -> !answers.isEmpty());

        JSONObject signals = new JSONObject(answers.get(0));
        assertEquals("banner", signals.getString("signal_type"));
        assertEquals(Build.MODEL, signals.getJSONObject("device").getString("model"));
        assertFalse(signals.getJSONObject("app").getString("label").isEmpty());
    }

    @Test
    public void theAdIdComesWithItsLimitAdTrackingSettingElseTrackingCountsAsLimited() throws Exception {
        SignalOptions collect = SignalOptions.builder().setDebugMode(true).build();
        AdIdFetcher.provide(new AdIdFetcher.Result("ad-id-1", false));
        AppInfoLoader loader = AppInfoLoader.create(context, ExecutorHolder.executor, null, collect);
        waitFor(() -> loader.primaryInfoFuture.isComplete());
        assertEquals(ChunkPayload.newBuilder().setAdId("ad-id-1").setLimitAdTracking(false)
                .setIdType(DeviceIdType.ADVERTISING_ID).build(), loader.getPrimaryInfo());

        AdIdFetcher.provide(null);
        AppInfoLoader without = AppInfoLoader.create(context, ExecutorHolder.executor,
                DiagnosticsReporter.create(context, ExecutorHolder.executor, false), collect);
        waitFor(() -> without.primaryInfoFuture.isComplete());
        assertEquals(ChunkPayload.newBuilder().setLimitAdTracking(true).setIdType(DeviceIdType.UNKNOWN).build(),
                without.getPrimaryInfo());
    }

    @Test
    public void withoutTheSignalProgramAClickSignalHasOnlyTheAdIdOfTheServicesApp() throws Exception {
        BaseClient.prepare(context, false);
        assertFalse(TouchSignalCollector.sessionContext.isReady());
        ExtendedClient client = ExtendedClient.create("1", context, false, 1);

        assertEquals("", ((ChunkPayload) client.createClickRequest(context, null, null).build()).getSignal());
        AdIdFetcher.provide(new AdIdFetcher.Result("38400000-8cf0-11bd-b23e-10b96e4ef00d", false));
        assertEquals(DebugMode.encode("38400000-8cf0-11bd-b23e-10b96e4ef00d"),
                ((ChunkPayload) client.createClickRequest(context, null, null).build()).getSignal());
    }

    @Test
    public void aConsentMessageWithoutAStateIsIgnoredAndOneWithAStateIsKept() {
        ConsentState consent = new ConsentState();
        ConsentCallbackHandler handler = new ConsentCallbackHandler(consent);
        handler.onMessage(new HashMap<>());
        assertFalse(consent.secondaryFlag());

        handler.onMessage(Collections.singletonMap("", "granted"));
        assertTrue(consent.secondaryFlag());
    }
}
