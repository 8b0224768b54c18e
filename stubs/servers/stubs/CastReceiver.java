// Stand-in for a cast receiver device and the services app's controller of it (neither can be had here).
// CastReceiver.install(context, id, name) offers the device controller as the services app's bound service and
// publishes the device's media route, so that selecting the route (a MediaRouteButton does) starts a cast session.
// It launches and stops a receiver app, keeps the namespaces that the app listens to, the device volume and mute,
// and answers each message with "sent". On the media namespace it keeps the loaded media, its position and play
// state, and answers each request with its media status. Requests other than a load cannot be told apart: the
// library's request type names are among its hidden strings.
package stubs;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;

import androidx.mediarouter.media.MediaControlIntent;
import androidx.mediarouter.media.MediaRouteDescriptor;
import androidx.mediarouter.media.MediaRouteProvider;
import androidx.mediarouter.media.MediaRouteProviderDescriptor;
import androidx.mediarouter.media.MediaRouter;

import app.availability.AvailabilityUtils;
import app.cast.media.CastDevice;
import app.cast.media.CastOptions;
import app.remote.client.ClientCore;
import app.remote.client.SessionEvent;
import app.remote.client.StatusUpdate;
import app.remote.sdk.core.media.SessionInfo;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class CastReceiver extends Binder {
    /** The media namespace: the library's is one of its hidden strings (blank). */
    static final String MEDIA_NAMESPACE = "";
    public final CastDevice device;
    public final Set<String> namespaces = new HashSet<>();
    /** The messages received, as namespace and message. */
    public final List<String[]> messages = new ArrayList<>();
    public String applicationId;
    public String sessionId;
    public boolean launchRefused;
    public boolean answering = true;
    public double volume = 0.5;
    public boolean muted;
    public JSONObject media;
    public long positionMs;
    public String playerState = "idle";
    private int mediaSessionId;
    private int sessions;
    private IBinder listener;

    private CastReceiver(CastDevice device) {
        this.device = device;
    }

    public static CastReceiver install(Context context, String id, String name) {
        resetMediaRouter();
        CastReceiver receiver = new CastReceiver(new CastDevice(id, name));
        Application app = (Application) context.getApplicationContext();
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
                new Intent(ClientCore.SERVICE_ACTION).setPackage(AvailabilityUtils.SERVICES_PACKAGE),
                new ComponentName(AvailabilityUtils.SERVICES_PACKAGE, "CastDeviceControllerService"), receiver);
        MediaRouter.getInstance(context).addProvider(new RouteProvider(context, receiver.device));
        return receiver;
    }

    /**
     * Robolectric gives each test a new application and resets the framework's media router, but not androidx's
     * global router, which would still follow the old one: it is dropped, to be made anew for this application.
     */
    private static void resetMediaRouter() {
        try {
            java.lang.reflect.Field global = MediaRouter.class.getDeclaredField("sGlobal");
            global.setAccessible(true);
            global.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Selects the device's media route, as the route chooser of a MediaRouteButton does. */
    public void selectRoute(Context context) {
        for (MediaRouter.RouteInfo route : MediaRouter.getInstance(context).getRoutes()) {
            CastDevice routed = CastDevice.fromBundle(route.getExtras());
            if (routed != null && routed.id.equals(device.id)) {
                route.select();
            }
        }
    }

    @Override
    protected boolean onTransact(int code, Parcel in, Parcel reply, int flags) {
        if (code > LAST_CALL_TRANSACTION) {
            return false;
        }
        in.enforceInterface("");
        switch (code) {
            case 18: listener = in.readStrongBinder(); break;
            case 13: launch(in.readString()); break;
            case 14: launch(in.readString()); break;
            case 5: stop(in.readString()); break;
            case 11: namespaces.add(in.readString()); break;
            case 12: namespaces.remove(in.readString()); break;
            case 9: case 15: receive(in.readString(), in.readString(), in.readLong()); break;
            case 7: volume = in.readDouble(); deviceStatus(); break;
            case 8: muted = in.readInt() != 0; deviceStatus(); break;
            case 17: deviceStatus(); break;
            case 19: call(8, p -> p.writeInt(0)); break;
            case 1: listener = null; break;
            default: return false;
        }
        if (reply != null) {
            reply.writeNoException();
        }
        return true;
    }

    private void launch(String appId) {
        if (launchRefused) {
            call(3, p -> p.writeInt(2000));
            return;
        }
        applicationId = appId;
        sessionId = "session-" + (++sessions);
        call(2, p -> {
            p.writeInt(1);
            new SessionInfo(appId, "Receiver").writeToParcel(p, 0);
            p.writeString("Ready");
            p.writeString(sessionId);
            p.writeInt(1);
        });
        call(13, p -> {
            p.writeInt(1);
            new SessionEvent("Ready").writeToParcel(p, 0);
        });
    }

    private void stop(String session) {
        if (session != null && session.equals(sessionId)) {
            applicationId = null;
            sessionId = null;
            playerState = "idle";
            call(9, p -> p.writeInt(0));
        }
    }

    /** The device sends a message to the app on a namespace. */
    public void send(String namespace, String message) {
        call(5, p -> {
            p.writeString(namespace);
            p.writeString(message);
        });
    }

    private void receive(String namespace, String message, long requestId) {
        messages.add(new String[] {namespace, message});
        if (!answering) {
            return;
        }
        call(11, p -> {
            p.writeString(namespace);
            p.writeLong(requestId);
        });
        if (!namespace.equals(MEDIA_NAMESPACE)) {
            return;
        }
        try {
            JSONObject request = new JSONObject(message);
            if (request.has("media")) {
                media = request.getJSONObject("media");
                positionMs = (long) (request.optDouble("currentTime", 0) * 1000);
                playerState = request.optBoolean("autoplay", true) ? "playing" : "paused";
                mediaSessionId++;
            }
            JSONObject status = new JSONObject().put("mediaSessionId", mediaSessionId)
                    .put("playerState", playerState).put("currentTime", positionMs / 1000.0).putOpt("media", media);
            send(namespace, new JSONObject().put("type", "status").put("requestId", requestId)
                    .put("status", new JSONArray().put(status)).toString());
        } catch (JSONException e) {
            send(namespace, "{\"type\":\"invalid request\",\"requestId\":" + requestId + "}");
        }
    }

    private void deviceStatus() {
        call(12, p -> {
            p.writeInt(1);
            new StatusUpdate(volume, muted).writeToParcel(p, 0);
        });
    }

    private interface Writer {
        void write(Parcel p);
    }

    private void call(int code, Writer writer) {
        if (listener == null) {
            return;
        }
        Parcel data = Parcel.obtain();
        try {
            data.writeInterfaceToken("");
            writer.write(data);
            listener.transact(code, data, null, FLAG_ONEWAY);
        } catch (android.os.RemoteException e) {
            throw new IllegalStateException(e);
        } finally {
            data.recycle();
        }
    }

    /** Publishes the device's media route with the cast category; the route's extras carry the device. */
    private static final class RouteProvider extends MediaRouteProvider {
        RouteProvider(Context context, CastDevice device) {
            super(context);
            IntentFilter filter = new IntentFilter();
            filter.addCategory(CastOptions.CATEGORY_CAST);
            filter.addCategory(MediaControlIntent.CATEGORY_REMOTE_PLAYBACK);
            Bundle extras = new Bundle();
            device.putInBundle(extras);
            setDescriptor(new MediaRouteProviderDescriptor.Builder().addRoute(
                    new MediaRouteDescriptor.Builder(device.id, device.friendlyName).addControlFilter(filter)
                            .setPlaybackType(MediaRouter.RouteInfo.PLAYBACK_TYPE_REMOTE).setExtras(extras)
                            .setConnectionState(MediaRouter.RouteInfo.CONNECTION_STATE_DISCONNECTED)
                            .setEnabled(true).build()).build());
        }

        @Override
        public RouteController onCreateRouteController(String routeId) {
            return new RouteController() {
            };
        }
    }
}
