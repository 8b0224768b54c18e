package app.remote.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.os.SystemClock;

import app.availability.AvailabilityUtils;
import app.cast.media.LiveSeekableRange;
import app.cast.media.LoadRequestData;
import app.cast.media.MediaStatus2;
import app.cast.media.MediaTrack;
import app.cast.media.l_2;
import d.i.b.e.e.u.b_2;
import d.i.b.e.e.u.d_2;

import com.google.android.gms.cast.MediaInfo;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import stubs.CastReceiver;
import stubs.ServicesApp;

@RunWith(RobolectricTestRunner.class)
public class MediaControlChannelTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /** A live channel's media, with its title, start time and an ad break. */
    public static MediaInfo liveNews() throws JSONException {
        l_2 metadata = new l_2(new JSONObject().put("start", 1000L));
        metadata.putString("title", "News");
        MediaInfo info = new MediaInfo("http://localhost/live/1.m3u8", 2, "application/x-mpegURL", metadata, 3_600_000);
        info.p0(new JSONObject().put("breakClips", new JSONArray().put(new MediaTrack("ad-1", 15_000).toJson())));
        return info;
    }

    /** A status as the receiver gives it, with the player state, position (ms) and live range. */
    public static MediaStatus2 status(MediaInfo info, int playerState, long position, LiveSeekableRange range) {
        return new MediaStatus2(info, 1, 0, 1.0, playerState, 0, position, 0, 1, false, null, 0, 0, null, 0, null,
                false, null, null, range, null);
    }

    private static void idleFor(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    @Test
    public void aLoadReachesTheReceiverAndAnUnansweredOneTimesOut() throws Exception {
        ServicesApp.install(context, AvailabilityUtils.CLIENT_VERSION, true);
        CastReceiver receiver = CastReceiver.install(context, "tv-1", "Living room");
        b_2 castContext = b_2.e(context);
        shadowOf(Looper.getMainLooper()).idle();
        receiver.selectRoute(context);
        CastClientTest.settle();
        d_2 session = castContext.c().c();
        assertTrue(session.c());
        assertEquals(receiver.sessionId, session.getSessionId());

        List<Integer> codes = new ArrayList<>();
        MediaInfo info = liveNews();
        session.p().load(new LoadRequestData(info, null, true, 5000), (id, code, result) -> codes.add(code));
        assertEquals(info, new MediaInfo(receiver.media));
        assertEquals("playing", receiver.playerState);
        assertEquals(5000, receiver.positionMs);

        // The load fails with status 15 once 24 h pass without an answer that the channel reads.
        idleFor(86_400_000L);
        assertEquals(List.of(15), codes);
    }

    @Test
    public void positionAndLiveRangeMoveWithTheClockWhilePlaying() {
        MediaControlChannel channel = new MediaControlChannel(null);
        MediaInfo info = new MediaInfo("http://localhost/1.mp4", 1, "video/mp4", null, 20_000);
        channel.mediaStatus = status(info, 2, 10_000, null);
        channel.statusUpdateTime = SystemClock.elapsedRealtime();
        idleFor(4000);
        assertEquals(14_000, channel.getApproximatePosition());
        idleFor(10_000);
        assertEquals(20_000, channel.getApproximatePosition());

        channel.mediaStatus = status(info, 3, 10_000, new LiveSeekableRange(1000, 9000, true, false));
        channel.statusUpdateTime = SystemClock.elapsedRealtime();
        idleFor(2000);
        assertEquals(10_000, channel.getApproximatePosition());
        assertEquals(3000, channel.getApproximateLiveSeekableRangeStart());
        assertEquals(11_000, channel.getApproximateLiveSeekableRangeEnd());
        channel.pendingSeekPosition = 4294967296000L;
        assertEquals(11_000, channel.getApproximatePosition());
        channel.pendingSeekPosition = null;
        channel.mediaStatus = status(info, 3, 10_000, new LiveSeekableRange(1000, 9000, true, true));
        assertEquals(9000, channel.getApproximateLiveSeekableRangeEnd());

        channel.onDisconnected();
        assertNull(channel.getMediaStatus());
        assertEquals(0, channel.getApproximatePosition());
    }
}
