package app.ads.internal;

import android.content.Context;

/** Whether the screen is on, as the screen receiver last heard. */
public final class ScreenStateObserver {
    private final ScreenStateReceiver receiver;

    public ScreenStateObserver(Context context, ScreenStateReceiver receiver) {
        this.receiver = receiver;
    }

    public boolean isScreenOn() {
        return receiver.screenOn;
    }
}
