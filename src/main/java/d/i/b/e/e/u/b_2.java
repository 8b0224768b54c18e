package d.i.b.e.e.u;

import android.content.Context;

import androidx.mediarouter.media.MediaRouteSelector;
import androidx.mediarouter.media.MediaRouter;

import app.availability.BaseAvailability;
import app.cast.media.CastDevice;
import app.cast.media.CastOptions;

/**
 * The cast context of the app: its options and session manager. It follows the media router: selecting a cast
 * device's route (as a MediaRouteButton does) starts a session for the device, unselecting it ends the session.
 * It needs the services app.
 */
public class b_2 {
    private static b_2 instance;

    private final Context context;
    private final CastOptions options;
    private final r sessionManager;
    private final MediaRouteSelector selector;
    /** Held: the media router keeps its instances only weakly, and with them their callbacks. */
    private final MediaRouter router;

    private b_2(Context context) {
        this.context = context;
        // The app's receiver app id is not in the code: the receiver launched is the one with a blank id.
        options = new CastOptions("", new d.i.b.e.e.u.u.a(null));
        sessionManager = new r(context, options);
        selector = new MediaRouteSelector.Builder().addControlCategory(CastOptions.CATEGORY_CAST).build();
        router = MediaRouter.getInstance(context);
        router.addCallback(selector, new MediaRouter.Callback() {
            @Override
            public void onRouteSelected(MediaRouter router, MediaRouter.RouteInfo route) {
                CastDevice device = CastDevice.fromBundle(route.getExtras());
                if (device != null) {
                    sessionManager.startSession(device);
                }
            }

            @Override
            public void onRouteUnselected(MediaRouter router, MediaRouter.RouteInfo route) {
                if (CastDevice.fromBundle(route.getExtras()) != null) {
                    sessionManager.endCurrentSession(true);
                }
            }
        }, MediaRouter.CALLBACK_FLAG_REQUEST_DISCOVERY);
    }

    /** The shared cast context; throws IllegalStateException without the services app. Main thread only. */
    public static synchronized b_2 e(Context context) {
        if (instance == null || instance.context != context.getApplicationContext()) {
            if (BaseAvailability.getInstance().getAvailability(context) != 0) {
                throw new IllegalStateException("The services app is not available");
            }
            instance = new b_2(context.getApplicationContext());
        }
        return instance;
    }

    /** The shared cast context, or null without the services app. */
    public static b_2 h(Context context) {
        try {
            return e(context);
        } catch (IllegalStateException e) {
            return null;
        }
    }

    public CastOptions a() {
        return options;
    }

    public r c() {
        return sessionManager;
    }

    /** The selector of cast devices' routes, for a MediaRouteButton. */
    public MediaRouteSelector getRouteSelector() {
        return selector;
    }
}
