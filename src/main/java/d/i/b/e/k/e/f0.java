package d.i.b.e.k.e;

import android.view.View;

import cast.framework.ui.controller.a;

/** A view that shows while a break plays. */
public final class f0 extends a {
    private final View view;

    public f0(View view) {
        this.view = view;
    }

    @Override
    public void c() {
        view.setVisibility(hasMedia() && client.s() ? View.VISIBLE : View.GONE);
    }
}
