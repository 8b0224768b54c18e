// Stand-in for the advertising-id client of the services app, as the analytics preferences call it. The real client
// asks the services app for the device's advertising id, a host that cannot be had here; this one answers the way
// the client does when no provider is reachable: the fetch fails, and the callers go on without an id.
package app.ads.identity;

import android.content.Context;

import java.io.IOException;

public final class AdIdProvider {
    static volatile boolean skipChecks;

    /** The device's advertising id and whether ad tracking is limited. */
    public static final class AdInfo {
        final String id;
        final boolean limitTracking;

        public AdInfo(String id, boolean limitTracking) {
            this.id = id;
            this.limitTracking = limitTracking;
        }

        public String getId() {
            return id;
        }

        public boolean isLimitTrackingEnabled() {
            return limitTracking;
        }
    }

    public static void setSkipChecks(boolean value) {
        skipChecks = value;
    }

    public static AdInfo fetchInfo(Context context) throws IOException {
        throw new IOException("No advertising id provider is reachable");
    }
}
