package app.ads.internal;

import android.os.IInterface;

/**
 * Binder interface of the services app's ad request service ({@link RemoteServiceProxy3}): a request's load, reload,
 * load by name and cancel, each answered through a {@link ResultCallback}. Its fetchers call the load by other names.
 */
public interface RequestService extends IInterface {
    void reloadRequest(ErrorInfo request, ResultCallback callback);

    void loadRequest(ErrorInfo request, ResultCallback callback);

    void loadByName(String name, ResultCallback callback);

    void cancelRequest(ErrorInfo request, ResultCallback callback);

    default void startFetch(ErrorInfo request, ResultCallback callback) {
        loadRequest(request, callback);
    }
}
