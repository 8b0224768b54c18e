package app.ads.internal;

import android.util.DisplayMetrics;

/** Pixels to dips, as the display reports them. */
public final class DeviceInfoUtils {
    private DeviceInfoUtils() {
    }

    public static int pixelsToDips(DisplayMetrics metrics, int pixels) {
        return DeviceUtils.toDp(metrics, pixels);
    }
}
