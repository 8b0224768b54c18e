package app.ads.internal;

/** A loader of remote sessions (RemoteSession): whether it can load now, and a load whose outcome its listener hears. */
public interface SessionProvider<T> {
    boolean isReady();

    void load(AdRequestParcel request, String sessionKey, SessionLoadRequest loadRequest, LoadResultListener<T> listener);
}
