package app.ads.internal;

/** A telemetry event kept to be sent later: its time, request id, encoded form and kind. */
public final class StoredEvent {
    public final long time;
    public final String requestId;
    public final String encoded;
    public final int kind;

    public StoredEvent(long time, String requestId, String encoded, int kind) {
        this.time = time;
        this.requestId = requestId;
        this.encoded = encoded;
        this.kind = kind;
    }
}
