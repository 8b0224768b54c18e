package app.ads.internal;

/** The terms of a remote session's load (RemoteSession): how long it may take. */
public final class SessionLoadRequest {
    public final int timeoutMillis;

    public SessionLoadRequest(int timeoutMillis) {
        this.timeoutMillis = timeoutMillis;
    }
}
