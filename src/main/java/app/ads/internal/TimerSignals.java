package app.ads.internal;

import java.util.TimeZone;

/** The device's clock as the timer signal reads it: the time and the time zone. */
public final class TimerSignals {
    public long now() {
        return System.currentTimeMillis();
    }

    public String zone() {
        return TimeZone.getDefault().getID();
    }
}
