package app.ads.api.common.util;

import android.content.Context;

/** The screen's measures that the ad SDK reports. */
public final class ScreenUtils {
    /** The screen's density: how many pixels one dp takes. */
    public static float getScale(Context context) {
        return context.getResources().getDisplayMetrics().density;
    }
}
