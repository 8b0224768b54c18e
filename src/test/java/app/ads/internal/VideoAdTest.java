package app.ads.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.function.BooleanSupplier;

import ads.webview.AppUtils;
import app.availability.AvailabilityUtils;
import stubs.AdCacheService;
import stubs.ServicesApp;

/** A video ad's player: the web view's preloader buffers a video, the cache data source reads the services app's cache. */
@RunWith(RobolectricTestRunner.class)
public class VideoAdTest {
    private final Context app = RuntimeEnvironment.getApplication();
    private final byte[] video = wav(8000);
    private HttpServer server;

    /** A WAV file of one second of 8 kHz mono 16-bit silence. */
    private static byte[] wav(int samples) {
        ByteBuffer b = ByteBuffer.allocate(44 + 2 * samples).order(ByteOrder.LITTLE_ENDIAN);
        b.put("RIFF".getBytes()).putInt(36 + 2 * samples).put("WAVEfmt ".getBytes()).putInt(16).putShort((short) 1)
                .putShort((short) 1).putInt(8000).putInt(16000).putShort((short) 2).putShort((short) 16)
                .put("data".getBytes()).putInt(2 * samples);
        return b.array();
    }

    /** The ad's web view as the player and the preloader see it: it records their events and its preloaders. */
    static class Host implements RequestContext {
        final Map<String, BaseLoader> loaders = new HashMap<>();
        final List<Map<String, String>> events = new ArrayList<>();

        public Context getContext() { return RuntimeEnvironment.getApplication(); }
        public String getUserAgent() { return "ad-player"; }
        public int getBufferSize() { return 0; }
        public int getReadTimeout() { return 0; }
        public int getConnectTimeout() { return 0; }
        public synchronized void reportEvent(String name, Map<String, String> values) { events.add(values); }
        public void onPreloadProgress(boolean sizeKnown, long bytesLoaded) {}
        public synchronized void registerLoader(String url, BaseLoader loader) { loaders.put(url, loader); }
        public synchronized BaseLoader findLoader(String url) { return loaders.get(url); }
    }

    @Before
    public void serveVideo() throws Exception {
        server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/", exchange -> {
            boolean found = exchange.getRequestURI().getPath().equals("/ad.wav");
            exchange.sendResponseHeaders(found ? 200 : 404, video.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(video);
            }
        });
        server.start();
        ConfigFlags.init(app);
    }

    @After
    public void stop() {
        server.stop(0);
    }

    private String url(String path) {
        return "http://localhost:" + server.getAddress().getPort() + path;
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 600 && !done.getAsBoolean(); i++) {
            Thread.sleep(5);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
    }

    /** The web view's preload handler runs the load on its own thread; the player's thread (main) keeps running. */
    private static <T> T offMainThread(Callable<T> call) throws Exception {
        ExecutorService thread = Executors.newSingleThreadExecutor();
        Future<T> result = thread.submit(call);
        waitFor(result::isDone);
        thread.shutdown();
        return result.get();
    }

    @Test
    public void thePreloaderBuffersTheVideoAndReportsItsEnd() throws Exception {
        Host host = new Host();
        Map<String, String> ended = new HashMap<>();
        ended.put("", "1000");  // the end event's names are hidden strings: one blank key keeps the last value, the length
        UrlLoader loader = new UrlLoader(host, new RequestConfig());
        assertTrue(offMainThread(() -> loader.load(url("/ad.wav"))));
        waitFor(() -> host.events.contains(ended));
        assertSame(loader, host.loaders.values().iterator().next());
        assertTrue(host.events.contains(ended));
        assertEquals(1000, loader.controller.getMediaPlayer().getTotalBytes());
        assertSame(loader.controller, loader.detach());
    }

    @Test
    public void aMissingVideoFailsThePreloadAndReleasesThePlayer() throws Exception {
        ConfigFlags.saveConfig(app, 1, new JSONObject().put("preloadIgnoredErrors", "none"));
        Host host = new Host();
        UrlLoader loader = new UrlLoader(host, new RequestConfig());
        assertFalse(offMainThread(() -> loader.load(url("/gone.wav"))));
        waitFor(() -> host.events.stream().anyMatch(e -> "error".equals(e.get("event"))));
        assertTrue(host.events.stream().anyMatch(e -> "error".equals(e.get("event"))));
        assertNull(loader.controller.getMediaPlayer());
    }

    @Test
    public void theWebViewsBufferSettingsBoundLoadingAndPlaybackStart() {
        UrlLoader loader = new UrlLoader(new Host(), new RequestConfig());
        BandwidthTracker control = loader.controller.getSettings();
        loader.onBandwidth(1000);
        loader.onDecoded(2000);
        loader.onRetry(300);
        loader.onStall(800);
        assertTrue(control.shouldContinueLoading(0, 500_000, 1f));
        assertFalse(control.shouldContinueLoading(0, 2_500_000, 1f));
        assertFalse(control.shouldStartPlayback(200_000, 1f, false, 0));
        assertTrue(control.shouldStartPlayback(300_000, 1f, false, 0));
        assertFalse(control.shouldStartPlayback(500_000, 1f, true, 0));
        loader.release();
    }

    /** Preloaded bytes serve each of several addresses: every source reads them whole. */
    @Test
    public void preloadedBytesServeEveryAddress() throws Exception {
        VideoPlayer player = new VideoPlayer(app, new RequestConfig(), new Host());
        int[] state = new int[1];
        player.setListener(new LoaderListener() {
            @Override
            public void onPlaybackStateChanged(int playbackState) {
                state[0] = playbackState;
            }
        });
        Uri[] uris = {Uri.parse(url("/first.wav")), Uri.parse(url("/second.wav"))};
        player.prepareSources(uris, "ad-player", ByteBuffer.wrap(video), true);
        waitFor(() -> state[0] == 3);
        assertEquals(3, state[0]);
        player.release();
        // a range within the preloaded bytes ends where the range does
        DataSource range = new PreloadedSourceFactory(() -> null, video).createSource();
        range.open(new DataSpec(uris[0], null, 4, 4, 8, null, 0));
        assertEquals(8, range.read(new byte[64], 0, 64));
        assertEquals(-1, range.read(new byte[64], 0, 64));
    }

    @Test
    public void aCachedVideoPlaysFromTheServicesAppsCache() throws Exception {
        ServicesApp.install(app, AvailabilityUtils.CLIENT_VERSION, true);
        AdCacheService.install(app).store(url("/cached.wav"), video, 60_000);
        ConfigFlags.saveConfig(app, 1, new JSONObject().put("CACHE_CHECK_EXPIRED", false).put("CACHE_CHECK_STALE", false));
        RequestConfig config = new RequestConfig();
        config.useCache = true;
        VideoPlayer player = new VideoPlayer(app, config, new Host());
        int[] state = new int[1];
        player.setListener(new LoaderListener() {
            @Override
            public void onPlaybackStateChanged(int playbackState) {
                state[0] = playbackState;
            }
        });
        player.prepareUris(new Uri[] {Uri.parse(url("/cached.wav"))}, "ad-player");
        waitFor(() -> state[0] == 3);
        assertEquals(3, state[0]);
        assertTrue(player.currentSource.fromCache());
        assertEquals(video.length, player.getContentLength());
        player.release();
    }

    @Test
    public void theCacheClientIsBoundWhileTheAppIsInFront() throws Exception {
        ServicesApp.install(app, AvailabilityUtils.CLIENT_VERSION, true);
        AdCacheService.install(app).store("https://ads.example/video.mp4", video, 60_000);
        ConfigFlags.saveConfig(app, 1, new JSONObject().put("deferredConnect", true));
        AppUtils.getAppStateMonitor().init(app);
        ServiceBinder binder = new ServiceBinder();
        binder.initialize(app);
        CacheEntry entry = CacheEntry.fromUri(Uri.parse("https://ads.example/video.mp4"));
        assertFalse(binder.requestResult(entry).hasData());

        ActivityController<Activity> screen = Robolectric.buildActivity(Activity.class).create().start();
        waitFor(() -> binder.service != null);
        assertNotNull(binder.connection);
        assertEquals(video.length, binder.requestResult(entry).getContentLength());

        screen.stop();
        assertNull(binder.connection);
        assertFalse(binder.requestResult(entry).hasData());
    }
}
