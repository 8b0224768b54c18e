package d.i.b.e.k.e;

import android.widget.TextView;

import cast.framework.ui.controller.StreamProgress;
import cast.framework.ui.controller.a;

/** The media's position as elapsed time, updated every second. */
public final class o0 extends a {
    private final TextView view;

    public o0(TextView view) {
        super(1000L);
        this.view = view;
    }

    @Override
    public void c() {
        view.setText(hasMedia() ? StreamProgress.formatTime(client.g()) : null);
    }
}
