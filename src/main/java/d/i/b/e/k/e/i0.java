package d.i.b.e.k.e;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import cast.framework.ui.controller.a;

/**
 * The play/pause toggle: the pause image while the media plays (the stop image for a live stream that cannot seek),
 * the play image otherwise; while the receiver buffers or loads, the loading view shows (and the toggle hides when
 * asked).
 */
public final class i0 extends a {
    private final ImageView view;
    private final Drawable play;
    private final Drawable pause;
    private final Drawable stop;
    private final View loading;
    private final boolean hideWhileLoading;

    public i0(ImageView view, Activity activity, Drawable play, Drawable pause, Drawable stop, View loading,
              boolean hideWhileLoading) {
        this.view = view;
        this.play = play;
        this.pause = pause;
        this.stop = stop;
        this.loading = loading;
        this.hideWhileLoading = hideWhileLoading;
    }

    @Override
    public void c() {
        int state = hasMedia() ? client.l().getPlayerState() : 0;
        boolean buffering = state == 4 || state == 5;
        if (loading != null) {
            loading.setVisibility(buffering ? View.VISIBLE : View.GONE);
        }
        view.setVisibility(buffering && hideWhileLoading ? View.INVISIBLE : View.VISIBLE);
        view.setEnabled(state != 0);
        if (state == 2) {
            view.setImageDrawable(client.r() && !client.w() ? stop : pause);
        } else {
            view.setImageDrawable(play);
        }
    }
}
