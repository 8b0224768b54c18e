package ads.view;

import android.content.Context;
import android.widget.RelativeLayout;

/** The layer over a native ad's view that holds the SDK's AdChoices icon in a corner. */
public final class OverlayRelativeLayout extends RelativeLayout {
    public OverlayRelativeLayout(Context context) {
        super(context);
    }
}
