package app.ads.internal;

/**
 * The SDK's script engine (a JS engine run in a web view), as its pool {@link AdClient} hands it out. Its functions'
 * names are hidden, so the stand-in pool never makes one.
 */
public interface CacheCallback extends Engine, JsEngine {
    default void addCallback(String message, Callback<?> handler) {
        register(message, handler);
    }

    /** Sends what is queued for the engine. */
    void flush();

    void destroy();
}
