package d.i.b.e.k.e;

import android.app.Activity;
import android.widget.ImageView;

import cast.framework.ui.controller.a;

/** The mute button: on while the session is connected, selected while the device is muted. */
public final class g0 extends a {
    private final ImageView view;

    public g0(ImageView view, Activity activity) {
        this.view = view;
    }

    @Override
    public void c() {
        boolean connected = session != null && session.c();
        view.setEnabled(connected);
        view.setSelected(connected && session.r());
    }
}
