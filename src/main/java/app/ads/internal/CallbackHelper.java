/*
 * Attaches failure-logging callbacks to a converted response on the shared ExecutorHolder
 * executor. reportWithMessage logs the caller's message; reportDefault logs a fixed message.
 */
package app.ads.internal;

import obfuse.NPStringFog;

public final class CallbackHelper {
    public static void reportWithMessage(ConvertedResponse<?> response, String msg) {
        ResponseFactory.addCallback(response, new FailureLogger(msg), ExecutorHolder.executor);
    }

    public static void reportDefault(ConvertedResponse<?> response, String msg) {
        ResponseFactory.addCallback(response, new DefaultFailureLogger(NPStringFog.decode("")), ExecutorHolder.executor);
    }
}
