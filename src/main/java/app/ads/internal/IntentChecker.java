package app.ads.internal;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import java.util.List;

/** What the device can do for an ad's page: open an intent, create a calendar event, store a picture. */
public final class IntentChecker {
    private final Context context;

    public IntentChecker(Context context) {
        this.context = context;
    }

    public boolean canHandleIntent(Intent intent) {
        List<ResolveInfo> activities = context.getPackageManager().queryIntentActivities(intent, 0);
        return activities != null && !activities.isEmpty();
    }

    public boolean hasExtraCapability() {
        return new CalendarSupport(context).isAvailable();
    }

    public boolean hasBaseCapability() {
        return new DownloadSupport(context).isAvailable();
    }
}
