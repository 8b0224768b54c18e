package app.ads.internal;

import org.json.JSONObject;

/**
 * An emitter of the SDK's events to its JavaScript engine. The engine's signal script is hidden, so the view signals
 * that it is asked to complete come back as they were given.
 */
public interface EventEmitter {
    default ConvertedResponse<Object> collectSignals(String type, JSONObject signals) {
        return ResponseFactory.immediate(signals);
    }
}
