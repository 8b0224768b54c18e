package app.ads.internal;

/** A listener of an ad session's events: a named event, a labelled one, and the session's start and end once each. */
public interface EventListener2 {
    void onEvent(String eventType, String serializedHeader);

    void sendLabeledEvent(String labelName);

    void sendStartOnce();

    void sendEvent(String event);

    void sendEndOnce();
}
