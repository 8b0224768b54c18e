/*
 * Forwards an action to the owner's target when one is set, reporting a decoded action name. It
 * supplies no JSON and ignores raw touch events.
 */
package app.ads.internal;

import android.view.MotionEvent;

import obfuse.NPStringFog;

import org.json.JSONObject;

public final class TouchListener implements TouchCallback {
    public final TouchOwner owner;

    public TouchListener(TouchOwner owner) {
        this.owner = owner;
    }

    @Override
    public final void onAction() {
        if (TouchOwner.getTarget(this.owner) != null) {
            TouchOwner.getTarget(this.owner).reportAction(NPStringFog.decode(""));
        }
    }

    @Override
    public final JSONObject toJson() {
        return null;
    }

    @Override
    public final void onTouch(MotionEvent event) {
    }
}
