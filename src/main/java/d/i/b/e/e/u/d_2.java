package d.i.b.e.e.u;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import app.availability.ConnectionResult;
import app.cast.media.CastDevice;
import app.cast.media.CastOptions;
import app.remote.client.CastCall;
import app.remote.client.ClientCore;
import app.remote.client.SessionResult;
import app.remote.sdk.core.media.SessionOptions;
import d.i.b.e.e.u.u.i_2;

import com.google.android.gms.common.api.GoogleApiClient;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

/**
 * A cast session: connects the cast API client to the device, launches the receiver app, then plays media through
 * its remote media client, whose channel hears the media namespace. Ends when asked or when the app stops.
 */
public class d_2 extends q implements CastOptions.Listener, GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener {
    private final Context context;
    private final CastOptions options;
    private final r manager;
    private final Handler handler = new Handler(Looper.getMainLooper());
    public final CastDevice device;
    private GoogleApiClient apiClient;
    private ClientCore client;
    private i_2 remoteMediaClient;
    private String sessionId;

    d_2(Context context, CastOptions options, CastDevice device, r manager) {
        this.context = context;
        this.options = options;
        this.device = device;
        this.manager = manager;
    }

    void start() {
        apiClient = new GoogleApiClient.Builder(context)
                .addApi(CastOptions.API, new CastOptions.Config(device, this, 0, null), false)
                .addConnectionCallbacks(this).addOnConnectionFailedListener(this).build();
        apiClient.connect();
    }

    void end(boolean stopCasting) {
        if (client != null && remoteMediaClient != null) {
            client.removeMessageReceivedCallbacks(remoteMediaClient.channel);
            remoteMediaClient.channel.setChannel(null);
            if (stopCasting && sessionId != null) {
                apiClient.e(new CastCall(apiClient, (c, call) -> c.stopApplication(call)));
            }
        }
        remoteMediaClient = null;
        apiClient.disconnect();
    }

    @Override
    public void onConnected(Bundle connectionHint) {
        CastCall launch = apiClient.e(new CastCall(apiClient, (c, call) -> {
            client = c;
            c.launchApplication(options.receiverApplicationId, new SessionOptions(false), call);
        }));
        launch.b(status -> handler.post(() -> launched(launch.await(0, TimeUnit.MILLISECONDS))));
    }

    private void launched(SessionResult result) {
        if (!result.getStatus().isSuccess()) {
            manager.startFailed(this, result.getStatus().getStatusCode());
            apiClient.disconnect();
            return;
        }
        sessionId = result.sessionId;
        remoteMediaClient = new i_2(apiClient);
        client.setMessageReceivedCallbacks(remoteMediaClient.channel);
        remoteMediaClient.requestStatus();
        manager.started(this, sessionId);
    }

    @Override
    public void onConnectionSuspended(int cause) {
        manager.suspended(this, cause);
    }

    @Override
    public void onConnectionFailed(ConnectionResult result) {
        manager.startFailed(this, result.getErrorCode());
    }

    @Override
    public void onApplicationStatusChanged() {
    }

    @Override
    public void onApplicationDisconnected(int statusCode) {
        end(false);
        manager.ended(this, statusCode);
    }

    @Override
    public void onVolumeChanged() {
    }

    public String getSessionId() {
        return sessionId;
    }

    /** Whether the receiver app runs for this session. */
    @Override
    public boolean c() {
        return remoteMediaClient != null && apiClient.g();
    }

    /** The remote media client, once the receiver app runs. */
    public i_2 p() {
        return remoteMediaClient;
    }

    /** Whether the device is muted. */
    public boolean r() {
        return client != null && client.isMuted();
    }

    /** Mutes or unmutes the device. */
    public void t(boolean mute) throws IOException {
        if (!c()) {
            throw new IOException("Not connected");
        }
        client.setMute(mute);
    }
}
