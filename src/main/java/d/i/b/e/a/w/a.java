package d.i.b.e.a.w;

import android.content.Context;

import java.io.IOException;

import app.ads.identifier.AdIdFetcher;

/**
 * The advertising-id client of the ad SDK: {@code e()} asks the services app for the device's advertising id and
 * whether ad tracking is limited, {@code b()} gives that info. It fails as the services app does when no provider
 * of the id is reachable.
 */
public final class a {
    private final Context context;
    private a_2 info;

    public a(Context context) {
        this.context = context.getApplicationContext() == null ? context : context.getApplicationContext();
    }

    public void e() throws IOException {
        AdIdFetcher.Result result = AdIdFetcher.fetch(context);
        info = new a_2(result.getId(), result.isTrackingLimited());
    }

    public a_2 b() throws IOException {
        if (info == null) {
            e();
        }
        return info;
    }

    /** The advertising id and the limit-ad-tracking setting. */
    public static final class a_2 {
        private final String id;
        private final boolean limitAdTracking;

        public a_2(String id, boolean limitAdTracking) {
            this.id = id;
            this.limitAdTracking = limitAdTracking;
        }

        public String a() {
            return id;
        }

        public boolean b() {
            return limitAdTracking;
        }
    }
}
