package app.remote.client;

/** Where a channel's messages go: the cast session that sends them, which also numbers the requests. */
public interface SessionChannel {
    void sendMessage(String namespace, String message, long requestId, String target);

    /** The next request id. */
    long getDuration();
}
