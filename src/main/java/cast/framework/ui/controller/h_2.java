package cast.framework.ui.controller;

import android.view.View;

/** Skips to the previous queue item of the controller's media. */
public final class h_2 implements View.OnClickListener {
    private final UiMediaController controller;

    public h_2(UiMediaController controller) {
        this.controller = controller;
    }

    @Override
    public void onClick(View view) {
        d.i.b.e.e.u.u.i_2 client = controller.getRemoteMediaClient();
        if (client != null && client.p()) {
            client.queueJump(-1);
        }
    }
}
