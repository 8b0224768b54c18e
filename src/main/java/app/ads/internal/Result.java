package app.ads.internal;

/** The message side of the SDK's script engine: the handlers of the messages that it sends, by message name. */
public interface Result {
    void register(String message, Callback<?> handler);

    void unregister(String message, Callback<?> handler);
}
