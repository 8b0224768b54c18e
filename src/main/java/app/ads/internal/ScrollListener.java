package app.ads.internal;

import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;

/**
 * Keeps an overlay's window where it was put beside its anchor view while the anchor scrolls: the window moves as far
 * as the anchor does on the screen (the side and offset that placed it stay as they were).
 */
public final class ScrollListener implements ViewTreeObserver.OnScrollChangedListener {
    private final View anchor;
    private final AdView overlay;
    private final WindowManager.LayoutParams layout;
    private final WindowManager windowManager;
    private final int startY;
    private final int anchorY;

    public ScrollListener(View anchor, AdView overlay, String side, WindowManager.LayoutParams layout, int offset,
            WindowManager windowManager) {
        this.anchor = anchor;
        this.overlay = overlay;
        this.layout = layout;
        this.windowManager = windowManager;
        this.startY = layout.y;
        this.anchorY = screenY(anchor);
    }

    private static int screenY(View view) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        return location[1];
    }

    @Override
    public void onScrollChanged() {
        View view = overlay.getView();
        if (view.getWindowToken() == null) {
            return;
        }
        layout.y = startY + screenY(anchor) - anchorY;
        windowManager.updateViewLayout(view, layout);
    }
}
