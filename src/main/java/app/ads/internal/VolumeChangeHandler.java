/*
 * Handles a volume message from a web ad view. Two string flags in the message map set the muted
 * state and a volume mode, and an optional numeric entry sets the level. The values are applied to
 * the target, and the muted state is also copied onto the view.
 */
package app.ads.internal;

import java.util.Map;

import obfuse.NPStringFog;

public final class VolumeChangeHandler implements Callback {
    public final VolumeTarget volumeTarget;
    
    public VolumeChangeHandler(VolumeTarget volumeTarget, byte[] unused) {
        this.volumeTarget = volumeTarget;
    }
    @Override
    public final void handle(Object obj, Map map) {
        float f = 0.0f;
        // The object must be a WebAdView, otherwise the cast throws ClassCastException.
        WebAdView webView = (WebAdView) obj;
        boolean equals = NPStringFog.decode("").equals(map.get(NPStringFog.decode("")));
        boolean equals2 = NPStringFog.decode("").equals(map.get(NPStringFog.decode("")));
        try {
            if (map.get(NPStringFog.decode("")) != null) {
                // A missing or unparsable value leaves the level at 0.0; a parse failure is logged
                // and handling goes on.
                f = Float.parseFloat((String) map.get(NPStringFog.decode("")));
            }
        } catch (NumberFormatException e) {
            LogUtil.logErrorWithThrowable(NPStringFog.decode(""), e);
        }
        this.volumeTarget.setMuted(equals);
        this.volumeTarget.setVolume(equals2, f);
        webView.setAdMuted(equals);
    }
    
}
