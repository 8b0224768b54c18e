package d.i.b.e.k.e;

import android.view.View;

import cast.framework.ui.controller.a;

/** A view that shows while the receiver has a media session; else it takes the given visibility. */
public final class q0 extends a {
    private final View view;
    private final int hiddenVisibility;

    public q0(View view, int hiddenVisibility) {
        this.view = view;
        this.hiddenVisibility = hiddenVisibility;
    }

    @Override
    public void c() {
        view.setVisibility(hasMedia() ? View.VISIBLE : hiddenVisibility);
    }
}
