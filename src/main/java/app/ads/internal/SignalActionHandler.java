/*
 * Routes an action named in the parameter map to one of three action-manager handlers, passing the
 * context and the map's value entry. Nothing runs when the action manager is disabled for this
 * context.
 */
package app.ads.internal;

import android.content.Context;

import java.util.Map;

import ads.webview.AppUtils;
import obfuse.NPStringFog;

public final class SignalActionHandler implements Callback<Object> {
    public final Context context;

    public SignalActionHandler(Context context) {
        this.context = context;
    }

    @Override
    public final void handle(Object obj, Map<String, String> map) {
        if (!AppUtils.getActionManager().isEnabled(this.context)) {
            return;
        }
        String type = map.get(NPStringFog.decode(""));
        String value = map.get(NPStringFog.decode(""));
        // The hash code narrows the type to three candidates and equals confirms the match,
        // mapping them to actions 2, 0 and 1. Anything else gives -1. A missing type entry makes
        // hashCode throw NullPointerException.
        int hashCode = type.hashCode();
        int action;
        if (hashCode != 94399) {
            if (hashCode != 94401) {
                if (hashCode != 94407 || !type.equals(NPStringFog.decode(""))) {
                    action = -1;
                } else {
                    action = 1;
                }
            } else if (!type.equals(NPStringFog.decode(""))) {
                action = -1;
            } else {
                action = 0;
            }
        } else if (!type.equals(NPStringFog.decode(""))) {
            action = -1;
        } else {
            action = 2;
        }
        if (action == 0) {
            AppUtils.getActionManager().handlePrimary(this.context, value);
        } else if (action != 1) {
            if (action != 2) {
                // Unrecognized types are only logged; no handler runs.
                LogUtil.logError(NPStringFog.decode(""));
            } else {
                AppUtils.getActionManager().handleTertiary(this.context, value);
            }
        } else {
            AppUtils.getActionManager().handleSecondary(this.context, value);
        }
    }
}
