package app.remote.client;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import app.api.Api;
import app.api.internal.ClientCallback;
import app.availability.AvailabilityUtils;
import app.availability.ConnectionResult;
import app.cast.media.CastDevice;
import app.cast.media.CastOptions;
import app.internal.ClientSettings;
import app.remote.sdk.core.media.SessionInfo;
import app.remote.sdk.core.media.SessionOptions;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * The cast API's client for one device. It binds to the services app's controller of the device, opens the session
 * with its listener ({@link CallbackHandler}), launches and stops the receiver app, sends namespace messages and hands
 * the received ones to the namespace's channel, and sets volume and mute. The device's callbacks reach its listener
 * on the client's looper.
 */
public final class ClientCore implements Api.Client {
    /** The action of the services app's device controller service. */
    public static final String SERVICE_ACTION = "app.cast.media.DEVICE_CONTROLLER";
    private static final DebugLog LOG = new DebugLog(ObjectEquality.createTag("ClientCore"));
    private static final Object LOCK = new Object();

    private final Context context;
    private final Looper looper;
    private final Handler handler;
    public final CastDevice device;
    private final CastOptions.Listener listener;
    private final GoogleApiClient.ConnectionCallbacks callbacks;
    private final Map<String, SessionClient> channels = new HashMap<>();
    private final Map<Long, CastCall> messageResults = new HashMap<>();
    private RemoteService service;
    private ServiceConnection connection;
    private CallbackHandler callbackHandler;
    private CastCall pendingResult;
    private CastCall statusResult;
    private SessionInfo info;
    private String applicationId;
    private String sessionId;
    private String statusText;
    private double volume;
    private boolean muted;
    private boolean connected;

    public ClientCore(Context context, Looper looper, ClientSettings settings, CastDevice device,
                      CastOptions.Listener listener, int castFlags, String clientName,
                      GoogleApiClient.ConnectionCallbacks callbacks,
                      GoogleApiClient.OnConnectionFailedListener failedListener) {
        this.context = context;
        this.looper = looper;
        this.handler = new Handler(looper);
        this.device = device;
        this.listener = listener;
        this.callbacks = callbacks;
    }

    /** Binds to the services app's device controller; the callback hears whether it could. */
    @Override
    public void connect(ClientCallback callback) {
        Intent intent = new Intent(SERVICE_ACTION).setPackage(AvailabilityUtils.SERVICES_PACKAGE);
        ServiceConnection conn = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder binder) {
                if (binder == null) {
                    unbind();
                } else {
                    service = new ServiceProxy(binder);
                }
                callback.onReportServiceBinding(new ConnectionResult(binder == null ? 1 : 0, null));
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                triggerConnectionSuspended(1);
            }
        };
        connection = conn;
        if (!context.bindService(intent, conn, Context.BIND_AUTO_CREATE)) {
            connection = null;
            callback.onReportServiceBinding(new ConnectionResult(1, null));
        }
    }

    /** Opens the session: the device controller gets the listener. */
    @Override
    public void getRemoteService(Set<?> scopes) {
        callbackHandler = new CallbackHandler(this);
        service.registerListener(callbackHandler);
        connected = true;
        callbacks.onConnected(null);
    }

    @Override
    public boolean isConnected() {
        return connected;
    }

    @Override
    public void disconnect() {
        CallbackHandler cb = callbackHandler;
        if (connected) {
            connected = false;
            service.disconnect();
        }
        if (cb != null) {
            cb.detachOwner();
        }
        channels.clear();
        unbind();
    }

    private void unbind() {
        if (connection != null) {
            context.unbindService(connection);
            connection = null;
        }
        service = null;
    }

    @Override
    public int getMinVersion() {
        return AvailabilityUtils.CLIENT_VERSION;
    }

    @Override
    public boolean requiresSignIn() {
        return false;
    }

    @Override
    public boolean providesSignIn() {
        return false;
    }

    public Looper getLooper() {
        return looper;
    }

    /** Launches the receiver app; the call's result comes with the app's session, or fails with its code. */
    public void launchApplication(String applicationId, SessionOptions options, CastCall call) {
        CastCall replaced;
        synchronized (LOCK) {
            replaced = pendingResult;
            pendingResult = call;
        }
        if (replaced != null) {
            replaced.setResult(result(2002));
        }
        service.attachCallbacks(applicationId, options);
    }

    /** Stops the receiver app; the call hears the device's answer. */
    public void stopApplication(CastCall call) {
        synchronized (LOCK) {
            statusResult = call;
        }
        service.requestSession(sessionId);
    }

    /** Sends a message on a namespace; the call hears whether it went. */
    public void sendMessage(String namespace, String message, long requestId, CastCall call) {
        synchronized (LOCK) {
            messageResults.put(requestId, call);
        }
        service.reportEvent(namespace, message, requestId);
    }

    /** The channel hears the messages of its namespace. */
    public void setMessageReceivedCallbacks(SessionClient channel) {
        channels.put(channel.getSessionId(), channel);
        service.closeSession(channel.getSessionId());
    }

    public void removeMessageReceivedCallbacks(SessionClient channel) {
        if (channels.remove(channel.getSessionId()) != null && service != null) {
            service.removeSession(channel.getSessionId());
        }
    }

    public void setMute(boolean mute) {
        service.configure(mute, volume, muted);
    }

    public double getVolume() {
        return volume;
    }

    public boolean isMuted() {
        return muted;
    }

    public String getSessionId() {
        return sessionId;
    }

    private static SessionResult result(int statusCode) {
        return new SessionResult(new Status(statusCode), null, null, null, false);
    }

    // What the listener calls back.

    /** The device connection went away. */
    public void triggerConnectionSuspended(int cause) {
        connected = false;
        handler.post(() -> callbacks.onConnectionSuspended(cause));
    }

    /** The receiver app could not be launched. */
    public void handleResult(int statusCode) {
        CastCall call;
        synchronized (LOCK) {
            call = pendingResult;
            pendingResult = null;
        }
        if (call != null) {
            call.setResult(result(statusCode));
        }
    }

    void deliverMessage(String namespace, String message) {
        SessionClient channel = channels.get(namespace);
        if (channel != null) {
            channel.onStatus(message);
        }
    }

    void updateDeviceStatus(StatusUpdate update) {
        boolean changed = update.volume != volume || update.muted != muted;
        volume = update.volume;
        muted = update.muted;
        if (changed && listener != null) {
            listener.onVolumeChanged();
        }
    }

    void updateApplicationStatus(SessionEvent event) {
        statusText = event.statusText;
        if (listener != null) {
            listener.onApplicationStatusChanged();
        }
    }

    public static void release(ClientCore cc) {
        synchronized (LOCK) {
            cc.callbackHandler = null;
        }
    }

    /** A stop or leave request ended with the code. */
    public static void dispatchStatus(ClientCore cc, int statusCode) {
        CastCall call;
        synchronized (LOCK) {
            call = cc.statusResult;
            cc.statusResult = null;
        }
        if (call != null) {
            call.setResult(result(statusCode));
        }
    }

    /** A message went (code 0) or failed. */
    public static void dispatchProgress(ClientCore cc, long requestId, int statusCode) {
        CastCall call;
        synchronized (LOCK) {
            call = cc.messageResults.remove(requestId);
        }
        if (call != null) {
            call.setResult(result(statusCode));
        }
    }

    public static DebugLog getLog() {
        return LOG;
    }

    public static Object getLock() {
        return LOCK;
    }

    public static void setInfo(ClientCore cc, SessionInfo info) {
        cc.info = info;
    }

    public static void setInfoId(ClientCore cc, String applicationId) {
        cc.applicationId = applicationId;
    }

    public static void setSessionId(ClientCore cc, String sessionId) {
        cc.sessionId = sessionId;
    }

    public static void setSessionStatus(ClientCore cc, String statusText) {
        cc.statusText = statusText;
    }

    public static CastCall getPendingResult(ClientCore cc) {
        return cc.pendingResult;
    }

    public static void setPendingResult(ClientCore cc, CastCall call) {
        cc.pendingResult = call;
    }

    public static CastOptions.Listener getStatusListener(ClientCore cc) {
        return cc.listener;
    }
}
