package cast.framework.ui.controller;

import android.view.View;
import android.widget.ImageView;

/** Plays or pauses the controller's media; a live stream that cannot seek stops instead of pausing. */
public final class g_2 implements View.OnClickListener {
    private final UiMediaController controller;

    public g_2(UiMediaController controller) {
        this.controller = controller;
    }

    @Override
    public void onClick(View view) {
        d.i.b.e.e.u.u.i_2 client = controller.getRemoteMediaClient();
        if (client == null || !client.p()) {
            return;
        }
        if (!client.isPlaying()) {
            controller.resumePlayback(view);
        } else if (client.r() && !client.w()) {
            controller.stopPlayback((ImageView) view);
        } else {
            controller.pausePlayback(view);
        }
    }
}
