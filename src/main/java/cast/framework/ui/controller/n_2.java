package cast.framework.ui.controller;

import android.view.View;

/** Opens the tracks chooser of the controller's media. */
public final class n_2 implements View.OnClickListener {
    private final UiMediaController controller;

    public n_2(UiMediaController controller) {
        this.controller = controller;
    }

    @Override
    public void onClick(View view) {
        controller.showMediaQueue(view);
    }
}
