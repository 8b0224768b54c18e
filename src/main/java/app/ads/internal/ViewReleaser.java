package app.ads.internal;

import android.view.View;
import android.view.ViewGroup;

/** Takes a destroyed ad view out of the layout that holds it. */
public final class ViewReleaser {
    private ViewReleaser() {
    }

    public static void release(View view) {
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}
