package cast.framework.ui.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.os.SystemClock;
import android.widget.ImageView;
import android.widget.TextView;

import app.availability.AvailabilityUtils;
import app.cast.media.LiveSeekableRange;
import app.cast.media.LoadRequestData;
import app.remote.client.CastClientTest;
import app.remote.client.MediaControlChannel;
import app.remote.client.MediaControlChannelTest;
import d.i.b.e.e.u.u.i_2;

import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.framework.media.widget.CastSeekBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.CastReceiver;
import stubs.ServicesApp;

@RunWith(RobolectricTestRunner.class)
public class UiMediaControllerTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final Drawable play = new ColorDrawable(Color.GREEN);
    private final Drawable pause = new ColorDrawable(Color.YELLOW);
    private final Drawable stop = new ColorDrawable(Color.RED);

    /** The status the receiver holds goes to the channel as the receiver's status message would bring it. */
    private static void receiverStatus(i_2 client, MediaInfo info, int playerState, long position, LiveSeekableRange range) {
        MediaControlChannel channel = client.channel;
        channel.mediaStatus = MediaControlChannelTest.status(info, playerState, position, range);
        channel.statusUpdateTime = SystemClock.elapsedRealtime();
        channel.notifyStatusUpdated();
    }

    @Test
    public void theRouteStartsASessionAndTheBoundViewsPlayPauseAndSeekOnTheReceiver() throws Exception {
        ServicesApp.install(activity, AvailabilityUtils.CLIENT_VERSION, true);
        CastReceiver receiver = CastReceiver.install(activity, "tv-1", "Living room");
        UiMediaController controller = new UiMediaController(activity);
        ImageView toggle = new ImageView(activity);
        CastSeekBar seekBar = new CastSeekBar(activity);
        TextView position = new TextView(activity);
        controller.bindImageWithDrawables(toggle, play, pause, stop, null, false);
        controller.bindSeekBar(seekBar, 1000);
        controller.bindStreamPositionText(position);
        shadowOf(Looper.getMainLooper()).idle();

        receiver.selectRoute(activity);
        CastClientTest.settle();
        assertTrue(controller.hasRemoteMediaClient());
        i_2 client = controller.getRemoteMediaClient();
        MediaInfo info = new MediaInfo("http://localhost/movie.mp4", 1, "video/mp4", null, 60_000);
        client.load(new LoadRequestData(info, null, true, 0), null);
        receiverStatus(client, info, 2, 10_000, null);
        assertSame(pause, toggle.getDrawable());
        assertEquals(60_000, seekBar.getMax());
        assertEquals(10_000, seekBar.getProgress());
        assertEquals("00:10", position.getText().toString());

        int sent = receiver.messages.size();
        toggle.performClick();
        seekBar.setProgress(30_000);
        seekBar.f.onStopTrackingTouch(seekBar);
        assertEquals(sent + 2, receiver.messages.size());
        assertEquals(30_000, client.channel.pendingSeekPosition.longValue());
        assertEquals(30_000, client.g());

        receiverStatus(client, info, 3, 30_000, null);
        assertSame(play, toggle.getDrawable());
        toggle.performClick();
        assertEquals(sent + 3, receiver.messages.size());

        controller.detach();
        assertFalse(controller.hasRemoteMediaClient());
    }

    @Test
    public void withoutTheServicesAppNothingBindsAndLiveProgressCountsFromTheSeekableStart() throws Exception {
        UiMediaController inert = new UiMediaController(activity);
        inert.bindStreamPositionText(new TextView(activity));
        assertFalse(inert.hasRemoteMediaClient());
        assertTrue(inert.bindings.isEmpty());

        ServicesApp.install(activity, AvailabilityUtils.CLIENT_VERSION, true);
        CastReceiver receiver = CastReceiver.install(activity, "tv-1", "Living room");
        UiMediaController controller = new UiMediaController(activity);
        shadowOf(Looper.getMainLooper()).idle();
        receiver.selectRoute(activity);
        CastClientTest.settle();
        i_2 client = controller.getRemoteMediaClient();
        MediaInfo live = MediaControlChannelTest.liveNews();
        receiverStatus(client, live, 2, 50_000, new LiveSeekableRange(20_000, 58_000, false, false));

        StreamProgress progress = controller.getStreamProgress();
        assertEquals(20_000, progress.getStreamStart());
        assertEquals(30_000, progress.getProgress());
        assertEquals(38_000, progress.getSeekableEnd());
        assertTrue(progress.isLiveSeekable(50_000));
        assertFalse(progress.isLiveSeekable(40_000));
        controller.seekTo(37_000);
        assertEquals(4294967296000L, client.channel.pendingSeekPosition.longValue());
    }
}
