// Stand-in for the viewability library (it has no artifact): its device settings.
package app.ads.internal;

import android.content.Context;

/** The viewability library's settings of the device (a part of the plain stand-in, see {@link SessionTracker}): the
 * screen density that the library scales view sizes by. */
public final class SessionSettings {
    public static float density = 1f;

    public static void init(Context context) {
        density = context.getResources().getDisplayMetrics().density;
    }
}
