package app.ads.internal;

import android.view.View;

/** The close area of an ad's popup: it puts the ad back in its place. */
public final class CloseClickListener implements View.OnClickListener {
    private final PopupOverlay popup;

    public CloseClickListener(PopupOverlay popup) {
        this.popup = popup;
    }

    @Override
    public void onClick(View view) {
        popup.hidePopup(true);
    }
}
