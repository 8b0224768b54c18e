package app.availability.wrappers;

import android.content.Context;

import app.availability.AvailabilityUtils;

/** Whether the services app can serve this app: installed, enabled and recent enough. */
public final class PlayServicesChecker {
    public final Context context;

    PlayServicesChecker(Context context) {
        this.context = context;
    }

    public static PlayServicesChecker getInstance(Context context) {
        return new PlayServicesChecker(context.getApplicationContext() != null ? context.getApplicationContext() : context);
    }

    public final boolean isAvailable() {
        return AvailabilityUtils.checkAvailability(this.context, AvailabilityUtils.CLIENT_VERSION) == 0;
    }
}
