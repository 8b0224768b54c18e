/*
 * Copies click fields from a parameter map into a shared tracker, then forwards one more map value
 * to an optional remote listener. Tracker fields change even when there is no listener.
 */
package app.ads.internal;

import android.os.RemoteException;

import java.util.Map;

import obfuse.NPStringFog;

public final class MapEventHandler implements Callback {
    public final ClickTracker mTracker;
    public final ClickCallback mListener;

    public MapEventHandler(ClickTracker tracker, ClickCallback listener) {
        this.mTracker = tracker;
        this.mListener = listener;
    }

    @Override
    public final void handle(Object target, Map params) {
        ClickTracker tracker = this.mTracker;
        ClickCallback listener = this.mListener;
        try {
            // Long.parseLong throws NumberFormatException on null as well, so a missing key is
            // logged and the previous timestamp is kept.
            tracker.clickTimestamp = Long.parseLong((String) params.get(NPStringFog.decode("")));
        } catch (NumberFormatException e) {
            LogUtil.logError(NPStringFog.decode(""));
        }
        // The URL is stored even if the timestamp failed, and it becomes null when the key is
        // absent.
        tracker.clickUrl = (String) params.get(NPStringFog.decode(""));
        String value = (String) params.get(NPStringFog.decode(""));
        if (listener == null) {
            LogUtil.logDebug(NPStringFog.decode(""));
            return;
        }
        try {
            // A RemoteException from the listener is logged and not rethrown, so handle never
            // fails because of it.
            listener.onEvent(value);
        } catch (RemoteException e) {
            LogUtil.logErrorWithThrowable(NPStringFog.decode(""), e);
        }
    }
}
