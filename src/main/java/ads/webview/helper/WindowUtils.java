package ads.webview.helper;

import android.graphics.PixelFormat;
import android.view.Gravity;
import android.view.WindowManager;

/** The window of an ad's overlay: a panel of its content's size over the app's window, placed from the top left. */
public final class WindowUtils {
    public static WindowManager.LayoutParams createLayoutParams() {
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.TYPE_APPLICATION_PANEL,
                WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL, PixelFormat.TRANSLUCENT);
        params.gravity = Gravity.TOP | Gravity.START;
        return params;
    }
}
