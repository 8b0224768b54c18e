/*
 * Receives session callbacks for a ClientCore and forwards them to it, holding the core in an
 * AtomicReference so callbacks that arrive after detaching are dropped. Status, state, progress,
 * time and request results go straight to the core on the calling thread. Session updates, info,
 * events and finish notices are wrapped in tasks and posted to a Handler on the core's looper. A
 * connection suspension detaches the core, so every later callback that reads ownerRef returns
 * early.
 */
package app.remote.client;

import android.os.Handler;

import com.google.android.gms.common.api.Status;

import app.ads.internal.LooperHandler;
import app.remote.sdk.core.media.SessionInfo;

import java.util.concurrent.atomic.AtomicReference;

import obfuse.NPStringFog;

public final class CallbackHandler extends CallbackStub {
    /**
     * Set to null by detachOwner. Each callback reads it once into a local, so a concurrent detach
     * cannot swap the core partway through a method.
     */
    public final AtomicReference<ClientCore> ownerRef;
    public final Handler handler;

    public CallbackHandler(ClientCore cc) {
        this.ownerRef = new AtomicReference<>(cc);
        // Posted tasks run on the core's looper, not on the thread that delivers the callback.
        this.handler = new LooperHandler(cc.getLooper());
    }

    public final ClientCore detachOwner() {
        // getAndSet makes the detach happen at most once: of two concurrent callers, only the one
        // that sees the non-null core releases it, and the other gets null.
        ClientCore cc = ownerRef.getAndSet(null);
        if (cc == null) return null;
        ClientCore.release(cc);
        return cc;
    }

    @Override
    public final void onStatusChanged(int status) {
        ClientCore cc = ownerRef.get();
        if (cc == null) return;
        ClientCore.dispatchStatus(cc, status);
    }

    @Override
    public final void onTimeUpdate(String id, long time) {
        ClientCore cc = ownerRef.get();
        if (cc == null) return;
        // Time updates reuse the progress path with a code of 0.
        ClientCore.dispatchProgress(cc, time, 0);
    }

    @Override
    public final void onAcknowledged(int status) {
        // no-op
    }

    @Override
    public final void onSessionUpdate(String key, String value) {
        ClientCore cc = ownerRef.get();
        if (cc == null) return;
        ClientCore.getLog().debug(NPStringFog.decode(""), key, value);
        // Posted rather than applied here, so the update runs on the core's looper thread.
        handler.post(new SessionUpdateTask(this, cc, key, value));
    }

    @Override
    public final void onRequestResult(int statusResult) {
        ClientCore cc = ownerRef.get();
        if (cc == null) return;
        cc.handleResult(statusResult);
    }

    @Override
    public final void onInfo(StatusUpdate info) {
        ClientCore cc = ownerRef.get();
        if (cc == null) return;
        ClientCore.getLog().debug(NPStringFog.decode(""));
        handler.post(new InfoTask(this, cc, info));
    }

    @Override
    public final void onResultAvailable(SessionInfo info, String status, String sessionId, boolean flag) {
        ClientCore cc = ownerRef.get();
        if (cc == null) return;
        ClientCore.setInfo(cc, info);
        ClientCore.setInfoId(cc, info.getId());
        ClientCore.setSessionId(cc, sessionId);
        ClientCore.setSessionStatus(cc, status);
        // The pending result is checked and cleared under the shared lock, so it is completed only
        // once. A second result finds it null and only overwrites the fields stored above.
        synchronized (ClientCore.getLock()) {
            if (ClientCore.getPendingResult(cc) != null) {
                ClientCore.getPendingResult(cc).setResult(new SessionResult(new Status(0), info, status, sessionId, flag));
                ClientCore.setPendingResult(cc, null);
            }
        }
    }

    @Override
    public final void onDataReceived(String key, byte[] data) {
        ClientCore cc = ownerRef.get();
        if (cc == null) return;
        ClientCore.getLog().debug(NPStringFog.decode(""), key, data.length);
    }

    @Override
    public final void onMetric(String key, double val, boolean flag) {
        // Logs even after the core is detached, because it never reads ownerRef.
        ClientCore.getLog().debug(NPStringFog.decode(""));
    }

    @Override
    public final void onProgressUpdate(String id, long progress, int code) {
        ClientCore cc = ownerRef.get();
        if (cc == null) return;
        ClientCore.dispatchProgress(cc, progress, code);
    }

    @Override
    public final void onConnectionSuspended(int cause) {
        // Detaching comes first, so the core stops receiving any callback that reads ownerRef,
        // even when cause is 0 and no suspension is triggered.
        ClientCore cc = detachOwner();
        if (cc == null) return;
        ClientCore.getLog().debug(NPStringFog.decode(""), cause);
        if (cause != 0) {
            cc.triggerConnectionSuspended(2);
        }
    }

    @Override
    public final void onEvent(SessionEvent event) {
        ClientCore cc = ownerRef.get();
        if (cc == null) return;
        ClientCore.getLog().debug(NPStringFog.decode(""));
        handler.post(new EventTask(this, cc, event));
    }

    @Override
    public final void onProgressChanged(int progress) {
        // no-op
    }

    @Override
    public final void onStateChanged(int state) {
        ClientCore cc = ownerRef.get();
        if (cc == null) return;
        ClientCore.dispatchStatus(cc, state);
    }

    @Override
    public final void onFinished(int status) {
        ClientCore cc = ownerRef.get();
        if (cc == null) return;
        // The stored ids are cleared before the status is dispatched, so the core no longer holds
        // the finished session's identifiers.
        ClientCore.setInfoId(cc, null);
        ClientCore.setSessionId(cc, null);
        ClientCore.dispatchStatus(cc, status);
        // The finish task is posted only when a status listener is set; otherwise only the status
        // dispatch happens.
        if (ClientCore.getStatusListener(cc) != null) {
            handler.post(new FinishTask(this, cc, status));
        }
    }
}
