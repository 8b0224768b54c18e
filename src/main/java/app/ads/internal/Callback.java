package app.ads.internal;

import java.util.Map;

/**
 * A handler of one message that an ad's web view sends: the target (the ad's view) and the message's parameters.
 * Callers call {@link #handle}; implementers override one of its names, which hand on down the chain.
 */
public interface Callback<T> {
    default void handle(T target, Map<String, String> params) {
        handleMessage(target, params);
    }

    default void handleMessage(T target, Map<String, String> params) {
        onEvent(target, params);
    }

    default void onEvent(T target, Map<String, String> params) {
        handleEvent(target, params);
    }

    default void handleEvent(T target, Map<String, String> params) {
        applyFlag(target, params);
    }

    default void applyFlag(T target, Map<String, String> params) {
        process(target, params);
    }

    /** The end of the chain: a handler that overrides none of the names ignores the message. */
    default void process(T target, Map<String, String> params) {
    }
}
