/*
 * Holds one remote ad session for a fixed key. requestLoad clears the stored response info and
 * asks the provider to load with a timeout and a listener bound to this session. The static
 * setRemoteSession stores response info into a session, and the id and name getters read it.
 * Instance methods are synchronized on the session.
 */
package app.ads.internal;

import android.os.RemoteException;

import obfuse.NPStringFog;

public final class RemoteSession {
    public final String sessionKey;
    public final SessionProvider<SessionResult> provider;
    public AdResponseInfo remoteSession;

    public RemoteSession(SessionProvider<SessionResult> sessionProvider, String str) {
        this.provider = sessionProvider;
        this.sessionKey = str;
    }

    public static AdResponseInfo setRemoteSession(RemoteSession session, AdResponseInfo info) {
        session.remoteSession = info;
        return info;
    }

    public final synchronized boolean isReady() {
        return this.provider.isReady();
    }

    public final synchronized void requestLoad(AdRequestParcel request, int timeoutMillis) {
        // Clearing first means the id and name getters return null until new info is stored.
        this.remoteSession = null;
        SessionLoadRequest sessionRequest = new SessionLoadRequest(timeoutMillis);
        this.provider.load(request, this.sessionKey, sessionRequest, new SessionListener(this));
    }

    public final synchronized String getRemoteId() {
        try {
            AdResponseInfo session = this.remoteSession;
            // A null session gives null. A RemoteException from the remote call is logged at the
            // caller and also gives null.
            return session != null ? session.getId() : null;
        } catch (RemoteException remoteException) {
            LogUtil.logWarnAtCaller(NPStringFog.decode(""), remoteException);
            return null;
        }
    }

    public final synchronized String getRemoteName() {
        try {
            AdResponseInfo session = this.remoteSession;
            return session != null ? session.getName() : null;
        } catch (RemoteException remoteException) {
            LogUtil.logWarnAtCaller(NPStringFog.decode(""), remoteException);
            return null;
        }
    }
}
