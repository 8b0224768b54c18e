// Stand-in for the advertising-id client of the services app, as the analytics service and preferences call it. The
// real client asks the services app for the device's advertising id, a host that cannot be had here; this one answers
// the way the client does when no provider is reachable: the fetch fails, and the callers go on without an id; a test
// may offer a provider's answer (provide).
package app.ads.identifier;

import android.content.Context;

import java.io.IOException;

public final class AdIdFetcher {
    static volatile boolean fetching;
    static volatile Result provided;

    /** The device's advertising id and whether ad tracking is limited. */
    public static final class Result {
        final String id;
        final boolean trackingLimited;

        public Result(String id, boolean trackingLimited) {
            this.id = id;
            this.trackingLimited = trackingLimited;
        }

        public String getId() {
            return id;
        }

        public boolean isTrackingLimited() {
            return trackingLimited;
        }
    }

    public static void setFetching(boolean value) {
        fetching = value;
    }

    /** The answer of a provider of the id, as a test offers it (null: none is reachable). */
    public static void provide(Result result) {
        provided = result;
    }

    public static Result fetch(Context context) throws IOException {
        Result result = provided;
        if (result != null) {
            return result;
        }
        throw new IOException("No advertising id provider is reachable");
    }
}
