package app.remote.client;

import app.api.Result;
import app.remote.sdk.core.media.SessionInfo;

import com.google.android.gms.common.api.Status;

/** The outcome of a cast call: its status and, for a launch, the receiver app, its status text and session id. */
public final class SessionResult implements Result {
    public final Status status;
    public final SessionInfo info;
    public final String statusText;
    public final String sessionId;
    public final boolean launched;

    public SessionResult(Status status, SessionInfo info, String statusText, String sessionId, boolean launched) {
        this.status = status;
        this.info = info;
        this.statusText = statusText;
        this.sessionId = sessionId;
        this.launched = launched;
    }

    @Override
    public Status getStatus() {
        return status;
    }
}
