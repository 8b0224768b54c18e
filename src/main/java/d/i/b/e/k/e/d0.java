package d.i.b.e.k.e;

import android.view.View;

import cast.framework.ui.controller.a;

import com.google.android.gms.cast.MediaInfo;

/** The tracks button: on while the media has tracks to choose from. */
public final class d0 extends a {
    private final View view;

    public d0(View view) {
        this.view = view;
    }

    @Override
    public void c() {
        MediaInfo info = hasMedia() ? client.j() : null;
        view.setEnabled(info != null && info.V() != null && !info.V().isEmpty());
    }
}
