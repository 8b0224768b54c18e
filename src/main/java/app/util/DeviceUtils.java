package app.util;

import android.content.res.Configuration;
import android.content.res.Resources;

/** Facts about the device. */
public final class DeviceUtils {
    private DeviceUtils() {
    }

    /** Whether the device is a watch. */
    public static boolean isWearable() {
        return (Resources.getSystem().getConfiguration().uiMode & Configuration.UI_MODE_TYPE_MASK)
                == Configuration.UI_MODE_TYPE_WATCH;
    }
}
