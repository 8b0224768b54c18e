/*
 * Message callback for an AdView that first notifies the stop listener if one is set. It then
 * closes the primary overlay or, when that is absent, the fallback overlay.
 */
package app.ads.internal;

import java.util.Map;

import app.sdk.webview.overlay.AdOverlay;

import obfuse.NPStringFog;

/**
 * Notifies the view's stop listener and closes its overlay, if any.
 */
public final class PlayerStopHandler implements Callback {
    @Override
    public final void handleMessage(Object obj, Map map) {
        AdView adView = (AdView) obj;
        if (adView.getStopListener() != null) {
            adView.getStopListener().onStop();
        }
        AdOverlay overlay = adView.getAdOverlay();
        if (overlay != null) {
            overlay.close();
            // Returning here means the fallback overlay is closed only when there is no primary
            // overlay; a warning is logged only when neither overlay exists.
            return;
        }
        AdOverlay fallbackOverlay = adView.getFallbackOverlay();
        if (fallbackOverlay != null) {
            fallbackOverlay.close();
        } else {
            LogUtil.logWarning(NPStringFog.decode(""));
        }
    }
}
