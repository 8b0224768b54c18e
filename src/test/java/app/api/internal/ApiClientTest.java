package app.api.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Bundle;
import android.os.Looper;

import app.api.Api;
import app.availability.AvailabilityUtils;
import app.availability.ConnectionResult;
import app.internal.ClientSettings;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import stubs.ServicesApp;

@RunWith(RobolectricTestRunner.class)
public class ApiClientTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final List<Object> events = new ArrayList<>();

    /** An API's client that binds with the given result and then opens its session. */
    static final class FakeClient implements Api.Client {
        final ConnectionResult binding;
        final GoogleApiClient.ConnectionCallbacks callbacks;
        boolean connected;
        int calls;

        FakeClient(ConnectionResult binding, GoogleApiClient.ConnectionCallbacks callbacks) {
            this.binding = binding;
            this.callbacks = callbacks;
        }

        @Override public void connect(ClientCallback callback) { callback.onReportServiceBinding(binding); }
        @Override public void getRemoteService(Set<?> scopes) { connected = true; callbacks.onConnected(null); }
        @Override public boolean isConnected() { return connected; }
        @Override public void disconnect() { connected = false; }
        @Override public int getMinVersion() { return AvailabilityUtils.CLIENT_VERSION; }
        @Override public boolean requiresSignIn() { return false; }
        @Override public boolean providesSignIn() { return false; }
    }

    static Api<Api.ApiOptions> api(String name, int priority, int bindingCode) {
        return new Api<>(name, new Api.ClientBuilder<FakeClient, Object>() {
            @Override
            public FakeClient buildClient(Context context, Looper looper, ClientSettings settings, Object options,
                                          GoogleApiClient.ConnectionCallbacks callbacks,
                                          GoogleApiClient.OnConnectionFailedListener listener) {
                return new FakeClient(new ConnectionResult(bindingCode, null), callbacks);
            }

            @Override
            public int getPriority() {
                return priority;
            }
        }, new Api.ClientKey<FakeClient>());
    }

    static final class Call extends ApiCall<Status, Api.ApiOptions> {
        Call(Api<?> api, GoogleApiClient client) {
            super(api, client);
        }

        @Override
        protected void doExecute(Api.AnyClient client) {
            ((FakeClient) client).calls++;
            setResult(new Status(0));
        }

        @Override
        protected Status createFailedResult(Status status) {
            return status;
        }
    }

    private GoogleApiClient build(Api<?>... apis) {
        GoogleApiClient.Builder builder = new GoogleApiClient.Builder(context)
                .addConnectionCallbacks(new GoogleApiClient.ConnectionCallbacks() {
                    @Override public void onConnected(Bundle hint) { events.add("connected"); }
                    @Override public void onConnectionSuspended(int cause) { events.add("suspended " + cause); }
                })
                .addOnConnectionFailedListener(events::add);
        for (Api<?> api : apis) {
            builder.addApi(api, null, false);
        }
        return builder.build();
    }

    /** Lets the connecting steps run off the looper, then the looper. */
    private static void settle() throws Exception {
        for (int i = 0; i < 5; i++) {
            TaskExecutors.getExecutor().submit(() -> { }).get();
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void failingApisReportTheErrorOfTheFirstPriority() throws Exception {
        ServicesApp.install(context, AvailabilityUtils.CLIENT_VERSION, true);
        GoogleApiClient client = build(api("ok", 1, 0), api("low", 3, 7), api("high", 2, 13));

        client.connect();
        settle();

        assertEquals(1, events.size());
        assertEquals(13, ((ConnectionResult) events.get(0)).getErrorCode());
        assertFalse(client.g());
    }

    @Test
    public void eachClientIsCheckedForTheServicesApp() throws Exception {
        GoogleApiClient client = build(api("a", 1, 0), api("b", 2, 0));

        client.connect();
        settle();
        assertEquals(1, ((ConnectionResult) events.get(0)).getErrorCode());

        events.clear();
        ServicesApp.install(context, AvailabilityUtils.CLIENT_VERSION - 1000, true);
        client.connect();
        settle();
        assertEquals(2, ((ConnectionResult) events.get(0)).getErrorCode());
    }

    @Test
    public void aCallRunsOnceConnectedAndIsRefusedOnceTheClientIsGone() throws Exception {
        ServicesApp.install(context, AvailabilityUtils.CLIENT_VERSION, true);
        Api<Api.ApiOptions> api = api("a", 1, 0);
        GoogleApiClient client = build(api);
        client.connect();
        settle();

        assertEquals(List.of("connected"), events);
        assertTrue(client.g());
        Call direct = client.e(new Call(api, client));
        assertEquals(0, direct.await(1, java.util.concurrent.TimeUnit.SECONDS).getStatusCode());

        client.disconnect();
        assertFalse(client.g());
        try {
            client.e(new Call(api, client));
            fail();
        } catch (IllegalStateException expected) {
        }
    }
}
