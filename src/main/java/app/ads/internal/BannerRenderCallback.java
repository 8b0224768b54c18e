package app.ads.internal;

import android.view.View;

/** What to do with a mediated banner once the adapter rendered it: set it up and show it. */
public final class BannerRenderCallback {
    public final Action action;

    public BannerRenderCallback(Action action, Object unused) {
        this.action = action;
    }

    public interface Action {
        void render(View ad, View context);
    }
}
