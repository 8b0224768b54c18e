package ads.webview.helper;

import android.app.Activity;
import android.content.Context;
import android.view.WindowManager;

/** Whether an ad may put a window over its activity (its setting on, the activity still there), and that window. */
public final class OverlayPermissions {
    public static boolean isAllowed(Context context, int setting) {
        return setting != 0 && !(context instanceof Activity && ((Activity) context).isFinishing());
    }

    public static WindowManager.LayoutParams createLayoutParams() {
        return WindowUtils.createLayoutParams();
    }
}
