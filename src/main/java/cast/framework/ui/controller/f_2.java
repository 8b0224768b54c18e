package cast.framework.ui.controller;

import android.view.View;
import android.widget.ImageView;

/** Mutes or unmutes the device of the controller's session. */
public final class f_2 implements View.OnClickListener {
    private final UiMediaController controller;

    public f_2(UiMediaController controller) {
        this.controller = controller;
    }

    @Override
    public void onClick(View view) {
        controller.toggleMute((ImageView) view);
    }
}
