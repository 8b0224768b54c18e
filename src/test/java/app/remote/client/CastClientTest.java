package app.remote.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import app.api.internal.TaskExecutors;
import app.availability.AvailabilityUtils;
import app.availability.ConnectionResult;
import app.cast.media.CastDevice;
import app.cast.media.CastOptions;
import app.remote.sdk.core.media.SessionOptions;

import com.google.android.gms.common.api.GoogleApiClient;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import stubs.CastReceiver;
import stubs.ServicesApp;

@RunWith(RobolectricTestRunner.class)
public class CastClientTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final List<Object> events = new ArrayList<>();
    private final CastOptions.Listener listener = new CastOptions.Listener() {
        @Override public void onApplicationStatusChanged() { events.add("status"); }
        @Override public void onApplicationDisconnected(int statusCode) { events.add("stopped " + statusCode); }
        @Override public void onVolumeChanged() { events.add("volume"); }
    };
    private ClientCore core;

    /** A channel that keeps what it receives. */
    static final class Channel extends BaseChannel {
        final List<String> received = new ArrayList<>();

        Channel(String namespace) {
            super("Test", namespace, null);
        }

        @Override
        public void onMessageReceived(String message) {
            received.add(message);
        }
    }

    /** Lets the connecting steps run off the looper, then the looper. */
    public static void settle() throws Exception {
        for (int i = 0; i < 5; i++) {
            TaskExecutors.getExecutor().submit(() -> { }).get();
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Before
    public void installServicesApp() {
        ServicesApp.install(context, AvailabilityUtils.CLIENT_VERSION, true);
    }

    private GoogleApiClient connect(CastDevice device) throws Exception {
        GoogleApiClient api = new GoogleApiClient.Builder(context)
                .addApi(CastOptions.API, new CastOptions.Config(device, listener, 0, "test"), false)
                .addOnConnectionFailedListener(events::add).build();
        api.connect();
        settle();
        return api;
    }

    private SessionResult launch(GoogleApiClient api) {
        return api.e(new CastCall(api, (client, call) -> {
            core = client;
            client.launchApplication("receiver", new SessionOptions(false), call);
        })).await(0, TimeUnit.MILLISECONDS);
    }

    @Test
    public void launchesTheReceiverAppAndExchangesMessagesOnTheClientsLooper() throws Exception {
        CastReceiver receiver = CastReceiver.install(context, "tv-1", "Living room");
        GoogleApiClient api = connect(receiver.device);
        assertTrue(api.g());

        SessionResult launched = launch(api);
        assertEquals(0, launched.getStatus().getStatusCode());
        assertEquals(receiver.sessionId, launched.sessionId);

        Channel channel = new Channel("urn:test");
        core.setMessageReceivedCallbacks(channel);
        assertTrue(receiver.namespaces.contains("urn:test"));
        SessionResult sent = api.e(new CastCall(api, (client, call) -> client.sendMessage("urn:test", "hello", 7, call)))
                .await(0, TimeUnit.MILLISECONDS);
        assertEquals(0, sent.getStatus().getStatusCode());
        assertEquals("hello", receiver.messages.get(0)[1]);

        receiver.send("urn:test", "hi");
        receiver.send("urn:other", "not heard");
        assertTrue(channel.received.isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("hi"), channel.received);
        assertEquals(List.of("status"), events);
    }

    @Test
    public void muteAndStopReachTheListener() throws Exception {
        CastReceiver receiver = CastReceiver.install(context, "tv-1", "Living room");
        GoogleApiClient api = connect(receiver.device);
        launch(api);
        shadowOf(Looper.getMainLooper()).idle();
        events.clear();

        core.setMute(true);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(core.isMuted());
        assertEquals(List.of("volume"), events);

        SessionResult stopped = api.e(new CastCall(api, (client, call) -> client.stopApplication(call)))
                .await(0, TimeUnit.MILLISECONDS);
        assertEquals(0, stopped.getStatus().getStatusCode());
        assertNull(core.getSessionId());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("stopped 0", events.get(1));
    }

    @Test
    public void withoutTheDeviceControllerTheConnectionFailsAndARefusedLaunchCarriesItsCode() throws Exception {
        GoogleApiClient missing = connect(new CastDevice("tv-0", "Gone"));
        assertFalse(missing.g());
        assertEquals(1, ((ConnectionResult) events.get(0)).getErrorCode());

        CastReceiver receiver = CastReceiver.install(context, "tv-1", "Living room");
        receiver.launchRefused = true;
        assertEquals(2000, launch(connect(receiver.device)).getStatus().getStatusCode());
        assertNull(core.getSessionId());
    }
}
