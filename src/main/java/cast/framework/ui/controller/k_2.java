package cast.framework.ui.controller;

import android.view.View;

/** Seeks the controller's media forward by the interval. */
public final class k_2 implements View.OnClickListener {
    private final UiMediaController controller;
    private final long intervalMs;

    public k_2(UiMediaController controller, long intervalMs) {
        this.controller = controller;
        this.intervalMs = intervalMs;
    }

    @Override
    public void onClick(View view) {
        controller.seekForward(view, intervalMs);
    }
}
