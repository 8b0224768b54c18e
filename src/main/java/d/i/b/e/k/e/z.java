package d.i.b.e.k.e;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import cast.framework.ui.controller.a;

/** A view that opens the expanded controller: on while there is media and an expanded controller to open. */
public final class z extends a {
    private final View view;
    private final Activity activity;

    public z(View view, Activity activity) {
        this.view = view;
        this.activity = activity;
    }

    @Override
    public void c() {
        view.setEnabled(hasMedia()
                && !TextUtils.isEmpty(d.i.b.e.e.u.b_2.e(activity).a().V().V()));
    }
}
