/*
 * Forwards visibility changes to a bridge view as a named event. Its single isVisible parameter
 * holds one of two strings, picked by the event's visible flag.
 */
package app.ads.internal;

import java.util.HashMap;
import java.util.Map;

import obfuse.NPStringFog;

public final class VisibilityListener implements VisibilityCallback {
	public final BridgeView bridge;

	public VisibilityListener(BridgeView bridge) {
		this.bridge = bridge;
	}

	@Override
	public final void onVisibilityChanged(VisibilityEvent event) {
		BridgeView dispatcher = this.bridge;
		String eventName = NPStringFog.decode("");
		Map params = new HashMap();
		params.put("isVisible", true != event.visible ? NPStringFog.decode("") : NPStringFog.decode(""));
		dispatcher.dispatch(eventName, params);
	}
}
