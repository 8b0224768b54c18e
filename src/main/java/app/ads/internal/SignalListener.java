package app.ads.internal;

import java.util.HashMap;
import java.util.Map;

/** Formats the SDK's telemetry events and sends them: to the SDK's log, as the reporting address is hidden. */
public class SignalListener {
    public Map<String, String> newEventMap() {
        return new HashMap<>();
    }

    public void send(Map<String, String> event) {
        LogUtil.logDebug("ads event " + event);
    }
}
