package app.ads.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** A video ad's media source, as the ad player builds it over ExoPlayer, opens its file at an HTTP address. */
@RunWith(RobolectricTestRunner.class)
public class VideoMediaTest {
    private HttpServer server;
    private final byte[] file = wav(8000);

    /** A WAV file of one second of 8 kHz mono 16-bit silence. */
    private static byte[] wav(int samples) {
        ByteBuffer b = ByteBuffer.allocate(44 + 2 * samples).order(ByteOrder.LITTLE_ENDIAN);
        b.put("RIFF".getBytes()).putInt(36 + 2 * samples).put("WAVEfmt ".getBytes()).putInt(16).putShort((short) 1)
                .putShort((short) 1).putInt(8000).putInt(16000).putShort((short) 2).putShort((short) 16)
                .put("data".getBytes()).putInt(2 * samples);
        return b.array();
    }

    @Before
    public void serveFile() throws IOException {
        server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/", exchange -> {
            exchange.sendResponseHeaders(exchange.getRequestURI().getPath().equals("/ad.wav") ? 200 : 404, file.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(file);
            }
        });
        server.start();
    }

    @After
    public void stop() {
        server.stop(0);
    }

    /** The player's listeners, as the ad's video player is them. */
    static class Player implements ByteTransferObserver, SourceEventListener, VideoEventListener, AudioEventListener, PlayerEventListener {
        int bytes;
        int state;
        final List<Object> opened = new ArrayList<>();
        final List<Exception> errors = new ArrayList<>();

        public void onTrackChanged(Object source, DataSpec spec) { opened.add(source); }
        public void onBytesTransferred(Object source, int count) { bytes += count; }
        public void handleSource(DataSource source, DataSpec spec) {}
        public void onBufferedBytes(DataSource source, int count) {}
        public void onSourceError(IOException error) { errors.add(error); }
        public void onVideoSizeChanged(int width, int height, int rotation, float ratio) {}
        public void onDroppedFrames(int count, long elapsedMs) {}
        public void onRenderedFirstFrame() {}
        public void reportLoadStart(MediaFormatInfo format) {}
        public void reportLoadEnd(MediaFormatInfo format) {}
        public void onDecoderInit(DecoderStats stats) {}
        public void onPlayerStateChanged(boolean playWhenReady, int state) { this.state = state; }
        public void onLoadingChanged(boolean isLoading) {}
        public void onLoadStarted(TrackGroupList groups, TrackChoiceList choices) {}
        public void onTimelineChanged(PlaybackTimeline timeline, Object manifest) {}
        public void onPlayerError(PlaybackError error) { errors.add(error); }
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            Thread.sleep(5);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
    }

    private PlaybackEngine play(Player player, String path) {
        Handler handler = new Handler(Looper.getMainLooper());
        PlaybackRenderer video = new VideoPlaybackRenderer(RuntimeEnvironment.getApplication(), CodecSelector.DEFAULT, 0, handler, player, -1);
        PlaybackRenderer audio = new AudioPlaybackRenderer(CodecSelector.DEFAULT, null, true, handler, player);
        PlaybackEngine engine = PlaybackEngineFactory.create(new PlaybackRenderer[] {audio, video}, new DefaultTrackChooser(null), new BandwidthTracker());
        engine.addListener(player);
        SourceFactory http = () -> new HttpStreamSource("ad-player", null, player, 5000, 5000, true, null);
        engine.prepare(new UriMediaSource(Uri.parse("http://localhost:" + server.getAddress().getPort() + path), http,
                PrimaryParserFactory.INSTANCE, 0, handler, player, null, 0));
        return engine;
    }

    @Test
    public void mediaSourceOpensTheFileAndThePlayerGetsReady() throws Exception {
        Player player = new Player();
        PlaybackEngine engine = play(player, "/ad.wav");
        waitFor(() -> player.state == 3 && player.bytes == file.length);
        assertEquals(3, player.state);
        assertEquals(file.length, player.bytes);
        assertTrue(player.opened.get(0) instanceof HttpStreamSource);
        assertEquals(1000, engine.player.getDuration());
        engine.release();
    }

    @Test
    public void aMissingFileReachesTheSourceAndPlayerErrors() throws Exception {
        Player player = new Player();
        PlaybackEngine engine = play(player, "/gone.wav");
        waitFor(() -> !player.errors.isEmpty() && player.errors.get(player.errors.size() - 1) instanceof PlaybackError);
        assertTrue(player.errors.get(0) instanceof IOException);
        assertTrue(player.errors.get(player.errors.size() - 1) instanceof PlaybackError);
        assertEquals(0, player.bytes);
        engine.release();
    }
}
