package app.ads.internal;

/** Sends a message with a value to the script of an ad's page ({@link AdView#sendEventWithValue}). */
public interface JsMessageSender {
    void sendEventWithValue(String eventName, String value);

    default void sendMessage(String eventName, String value) {
        sendEventWithValue(eventName, value);
    }
}
