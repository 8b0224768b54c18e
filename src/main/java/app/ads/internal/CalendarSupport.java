package app.ads.internal;

import android.content.Context;
import android.content.Intent;
import android.provider.CalendarContract;

/** Whether an app of the device creates calendar events. */
public final class CalendarSupport {
    private final Context context;

    public CalendarSupport(Context context) {
        this.context = context;
    }

    public boolean isAvailable() {
        Intent intent = new Intent(Intent.ACTION_INSERT).setData(CalendarContract.Events.CONTENT_URI);
        return context.getPackageManager().resolveActivity(intent, 0) != null;
    }
}
