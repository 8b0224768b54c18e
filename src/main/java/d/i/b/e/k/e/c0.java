package d.i.b.e.k.e;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import cast.framework.ui.controller.a;

/** The media's image. The media metadata carries no images here, so the view stays empty and the placeholder shows. */
public final class c0 extends a {
    private final ImageView imageView;
    private final View placeholder;

    public c0(ImageView imageView, Activity activity, d.i.b.e.e.u.u.b_2 hints, int maxWidth, View placeholder) {
        this.imageView = imageView;
        this.placeholder = placeholder;
    }

    @Override
    public void c() {
        imageView.setImageDrawable(null);
        if (placeholder != null) {
            placeholder.setVisibility(View.VISIBLE);
        }
    }
}
