package app.ads.identifier;

import android.content.Context;

import java.io.IOException;

/**
 * The signal program's client of the device's advertising id (the services app's client,
 * {@code d.i.b.e.a.w.a}): the id, and when it was read. Made only when the services app answers.
 */
public final class AdIdClient {
    private final Context context;

    private AdIdClient(Context context) {
        this.context = context;
    }

    /** A client when the services app's id client answers, else none. */
    public static AdIdClient create(Context context) {
        AdIdClient client = new AdIdClient(context);
        try {
            client.getInfo();
            return client;
        } catch (IOException e) {
            return null;
        }
    }

    public Info getInfo() throws IOException {
        d.i.b.e.a.w.a client = new d.i.b.e.a.w.a(context);
        client.e();
        d.i.b.e.a.w.a.a_2 info = client.b();
        return new Info(info.a(), info.b(), System.currentTimeMillis());
    }

    /** The advertising id, whether ad tracking is limited, and when they were read. */
    public static final class Info {
        private final String id;
        private final boolean limitAdTracking;
        private final long timestamp;

        Info(String id, boolean limitAdTracking, long timestamp) {
            this.id = id;
            this.limitAdTracking = limitAdTracking;
            this.timestamp = timestamp;
        }

        public String getId() {
            return id;
        }

        public boolean isLimitAdTrackingEnabled() {
            return limitAdTracking;
        }

        public long getTimestamp() {
            return timestamp;
        }
    }
}
