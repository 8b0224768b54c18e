package cast.framework.ui.controller;

import android.view.View;

/** Opens the expanded controller. */
public final class m_2 implements View.OnClickListener {
    private final UiMediaController controller;

    public m_2(UiMediaController controller) {
        this.controller = controller;
    }

    @Override
    public void onClick(View view) {
        controller.openExpandedController(view);
    }
}
