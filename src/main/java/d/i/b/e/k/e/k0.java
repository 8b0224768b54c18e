package d.i.b.e.k.e;

import android.view.View;

import cast.framework.ui.controller.StreamProgress;

/** The rewind button: on while the media can seek (a live stream only in its seekable range). */
public final class k0 extends b0 {
    public k0(View view, StreamProgress progress) {
        super(view, progress);
    }

    @Override
    protected boolean canSeek() {
        return !client.r() || client.w();
    }
}
