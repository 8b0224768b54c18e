package d.i.b.e.k.e;

import android.view.View;

import cast.framework.ui.controller.StreamProgress;
import cast.framework.ui.controller.a;

/** The forward button: on while the media can seek forward (not in a break, not at a live stream's end). */
public class b0 extends a {
    private final View view;
    protected final StreamProgress progress;

    public b0(View view, StreamProgress progress) {
        this.view = view;
        this.progress = progress;
    }

    protected boolean canSeek() {
        return !client.r() || (client.w() && !progress.isAtStreamEnd());
    }

    @Override
    public void c() {
        view.setEnabled(hasMedia() && !client.s() && canSeek());
    }
}
