package d.i.b.e.k.e;

import android.view.View;

import app.cast.media.MediaStatus2;
import cast.framework.ui.controller.a;

/** The skip-next button: on while the queue has a next item; else it takes the given visibility. */
public class n0 extends a {
    private final View view;
    private final int hiddenVisibility;
    private final int step;

    public n0(View view, int hiddenVisibility) {
        this(view, hiddenVisibility, 1);
    }

    n0(View view, int hiddenVisibility, int step) {
        this.view = view;
        this.hiddenVisibility = hiddenVisibility;
        this.step = step;
    }

    @Override
    public void c() {
        MediaStatus2 status = hasMedia() ? client.l() : null;
        Integer index = status == null ? null : status.getItemIndexById(status.getCurrentItemId());
        boolean can = index != null && index + step >= 0 && index + step < status.getItemCount();
        view.setEnabled(can);
        view.setVisibility(can ? View.VISIBLE : hiddenVisibility);
    }
}
