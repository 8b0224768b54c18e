package app.sdk;

/**
 * Receives the result of processing a notification: the original payload and the one to show (null: show none).
 */
public interface OutcomeSender
{
    void send(Object original, Object modified);
}
