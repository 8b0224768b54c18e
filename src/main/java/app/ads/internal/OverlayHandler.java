package app.ads.internal;

import android.view.View;
import java.util.Map;

/** Shows an ad's overlay (made hidden) when its page asks to be shown. */
public final class OverlayHandler implements MessageHandler<AdView> {
    public static final OverlayHandler INSTANCE = new OverlayHandler();

    @Override
    public void process(AdView overlay, Map<String, String> params) {
        overlay.getView().setVisibility(View.VISIBLE);
    }
}
