package d.i.b.e.e.u.u.l;

import android.view.View;

import cast.framework.ui.controller.UiMediaController;

/** Skips to the next queue item of the controller's media. */
public final class i_2 implements View.OnClickListener {
    private final UiMediaController controller;

    public i_2(UiMediaController controller) {
        this.controller = controller;
    }

    @Override
    public void onClick(View view) {
        d.i.b.e.e.u.u.i_2 client = controller.getRemoteMediaClient();
        if (client != null && client.p()) {
            client.queueJump(1);
        }
    }
}
