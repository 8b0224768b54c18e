package app.ads.internal;

import android.content.Context;

/** Sends the ad SDK's session events of an app. */
public final class EventSender {
    final Context context;

    public EventSender(Context context) {
        this.context = context;
    }
}
