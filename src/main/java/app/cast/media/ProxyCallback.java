/*
 * Forwards callbacks from the remote client into a CastSession. Connection setup, connection
 * failures, request completion and stop, leave and request status codes are applied to the session
 * on the calling thread. Disconnects, text messages, session events, connection info changes, stop
 * results and join results are posted as tasks to the session's handler. Binary messages and
 * volume changes are only logged.
 */
package app.cast.media;

import com.google.android.gms.common.api.Status;

import app.remote.client.CallbackStub;
import app.remote.client.ConnectionInfo;
import app.remote.client.SessionEvent;
import app.remote.client.SessionResult;

import obfuse.NPStringFog;

public final class ProxyCallback extends CallbackStub {

    public final CastSession session;

    public ProxyCallback(CastSession session) {
        this.session = session;
    }

    @Override
    public final void onConnected(CastDevice device, String sessionId, String statusText, boolean launched) {
        CastSession.setCastDevice(this.session, device);
        CastSession.setSessionId(this.session, sessionId);
        CastSession.setConnectionResult(this.session, new SessionResult(new Status(0), device, sessionId, statusText, launched));
    }

    @Override
    public final void onDisconnected(int code) {
        // Posted rather than handled inline, so the disconnect is processed on the handler's
        // thread.
        CastSession.getHandler(this.session).post(new DisconnectedTask(this, code));
    }

    @Override
    public final void onConnectionFailed(int code) {
        CastSession.handleConnectionFailure(this.session, code);
    }

    @Override
    public final void onMessageReceived(String namespace, String message) {
        CastSession.getLogger().log(NPStringFog.decode(""), new Object[]{namespace, message});
        // Logged on the calling thread, then handed to the handler for processing.
        CastSession.getHandler(this.session).post(new MessageReceivedTask(this, namespace, message));
    }

    @Override
    public final void onBinaryMessageReceived(String namespace, byte[] data) {
        // Only the namespace and payload length are logged; the bytes go nowhere else.
        CastSession.getLogger().log(NPStringFog.decode(""), new Object[]{namespace, Integer.valueOf(data.length)});
    }

    @Override
    public final void onSessionEvent(SessionEvent sessionEvent) {
        CastSession.getHandler(this.session).post(new SessionEventTask(this, sessionEvent));
    }

    @Override
    public final void onApplicationStopped(int code) {
        // The code is stored even without a listener, but the stop task is posted only when a
        // listener exists.
        CastSession.setLastStatusCode(this.session, code);
        if (CastSession.getListener(this.session) != null) {
            CastSession.getHandler(this.session).post(new ApplicationStoppedTask(this, code));
        }
    }

    @Override
    public final void onVolumeChanged(String namespace, double value, boolean muted) {
        CastSession.getLogger().log(NPStringFog.decode(""), new Object[0]);
    }

    @Override
    public final void onConnectionInfoChanged(ConnectionInfo connectionInfo) {
        CastSession.getHandler(this.session).post(new ConnectionInfoTask(this, connectionInfo));
    }

    @Override
    public final void onStopResult(int code) {
        CastSession.getHandler(this.session).post(new StopResultTask(this, code));
    }

    @Override
    public final void onMessageSent(String namespace, long requestId) {
        // A sent message completes its request with code 0; onMessageFailed completes it the same
        // way with the failure code.
        CastSession.finishRequest(this.session, requestId, 0);
    }

    @Override
    public final void onJoinResult(int code) {
        CastSession.getHandler(this.session).post(new JoinResultTask(this, code));
    }

    @Override
    public final void onLeaveResult(int code) {
        // Leave and request results only record the code and post nothing.
        CastSession.setLastStatusCode(this.session, code);
    }

    @Override
    public final void onRequestResult(int code) {
        CastSession.setLastStatusCode(this.session, code);
    }

    @Override
    public final void onMessageFailed(String namespace, long requestId, int code) {
        CastSession.finishRequest(this.session, requestId, code);
    }
}
