package app.ads.internal;

/** Keeps the response info of a remote session's load in its session; a failed load leaves none. */
public final class SessionListener implements LoadResultListener<SessionResult> {
    private final RemoteSession session;

    public SessionListener(RemoteSession session) {
        this.session = session;
    }

    @Override
    public void onLoaded(SessionResult result) {
        RemoteSession.setRemoteSession(session, result.getResponseInfo());
    }

    @Override
    public void onFailed() {
        RemoteSession.setRemoteSession(session, null);
    }
}
