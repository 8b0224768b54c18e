package app.ads.internal;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * An emitter of the SDK's events to its JavaScript engine. The engine's signal script is hidden, so the view signals
 * that it is asked to complete come back as they were given, and no message of the script reaches the listeners
 * registered for it, nor an event the script that would hear it.
 */
public interface EventEmitter {
    default void addListener(String message, Callback<Object> listener) {
    }

    default void removeListener(String message, Callback<Object> listener) {
    }

    default void dispatchEvent(String event, Map<String, Object> data) {
    }

    default void emit(String event, Map<String, String> data) {
        dispatchEvent(event, new HashMap<>(data));
    }

    /** Hands the engine's message to the handler with the ad's view, while the view is still there. */
    default void registerHandler(WeakReference<AdView> view, String message, Callback<? super AdView> handler) {
        addListener(message, new Callback<Object>() {
            @Override
            public void process(Object target, Map<String, String> params) {
                AdView ad = view.get();
                if (ad != null) {
                    handler.handle(ad, params);
                }
            }
        });
    }

    default ConvertedResponse<Object> collectSignals(String type, JSONObject signals) {
        return ResponseFactory.immediate(signals);
    }
}
