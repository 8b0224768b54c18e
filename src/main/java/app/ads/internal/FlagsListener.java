package app.ads.internal;

import java.util.Map;

/**
 * Hears a message of parameters (from the ad server's settings or the ad's script). Callers call
 * {@link #onMessage}; implementers override one of its names, which hand on down the chain.
 */
public interface FlagsListener {
    default void onMessage(Map<String, String> params) {
        handleParams(params);
    }

    default void handleParams(Map<String, String> params) {
        onFlagsChanged(params);
    }

    /** The end of the chain: a listener that overrides none of the names ignores the message. */
    default void onFlagsChanged(Map<String, String> params) {
    }
}
