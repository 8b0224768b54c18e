package app.resources;

import com.shadeed.sparkgold.R;

/** The strings of the availability notification. */
public final class StringResources {
    public static final int actionLabel = R.string.services_open_on_phone;
    public static final int tickerText = R.string.services_notification_ticker;

    private StringResources() {
    }
}
